/*
 * Callback that receives the Playlist model chosen from a playlist list.
 */
package com.cydera.flytube.feed;

import com.google.api.services.youtube.model.Playlist;

public interface PlaylistSelectListener {

    void onPlaylistSelected(Playlist playlist);
}
