/*
 * Turns a loaded YouTube playlist into a VideoList of video ids and sends it to FlyperService. The
 * ids come from each item's snippet resource id, in list order. An unavailable playlist shows an
 * error toast instead.
 */
package com.cydera.flytube.activity;

import android.content.Context;

import com.cydera.flytube.R;
import com.cydera.flytube.flyper.service.FlyperService;
import com.cydera.flytube.parcelable.VideoList;
import com.cydera.flytube.youtube.PlaylistCallback;
import com.cydera.ui.widget.Toaster;
import com.google.api.services.youtube.model.PlaylistItem;

import java.util.List;

class PlaylistLoaderCallbackImpl implements PlaylistCallback {

    final OpenCallback parent;

    PlaylistLoaderCallbackImpl(final OpenCallback parent) {
        this.parent = parent;
    }

    @Override public void onPlaylistLoaded(final Context context, final List<PlaylistItem> items) {
        VideoList playlist = new VideoList();

        // An empty item list still produces and sends an empty VideoList.
        for (PlaylistItem item : items) {
            playlist.addVideoId(item.getSnippet().getResourceId().getVideoId());
        }

        // This uses Open's application context rather than the context passed in, with the same 0L
        // argument used for single-video sends.
        FlyperService.sendShowUpdate(parent.open.getApplicationContext(), FlyperService.class, 0L, playlist);
    }

    @Override public void onPlaylistUnavailable(final Context context) {
        Toaster.showMessage(parent.open.getApplicationContext(), R.string.error);
    }

}
