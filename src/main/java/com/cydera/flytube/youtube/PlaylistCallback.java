/*
 * Receives the outcome of a playlist load: the fetched items, or notice that none could be had.
 */
package com.cydera.flytube.youtube;

import android.content.Context;

import com.google.api.services.youtube.model.PlaylistItem;

import java.util.List;

public interface PlaylistCallback {
    void onPlaylistLoaded(Context context, List<PlaylistItem> items);
    void onPlaylistUnavailable(Context context);
}
