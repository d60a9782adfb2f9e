/*
 * Acts on the result of parsing a link in Open. A single video id is sent to FlyperService as a
 * new Video. A playlist id starts a YouTube playlist load that reports to
 * PlaylistLoaderCallbackImpl. A parse failure shows a validation toast.
 */
package com.cydera.flytube.activity;

import com.cydera.flytube.R;
import com.cydera.flytube.flyper.service.FlyperService;
import com.cydera.flytube.link.YoutubeLinkListener;
import com.cydera.flytube.parcelable.Video;
import com.cydera.flytube.youtube.YouTubeHelper;
import com.cydera.ui.widget.Toaster;

class OpenCallback implements YoutubeLinkListener {

    final Open open;

    OpenCallback(final Open open) {
        this.open = open;
    }

    @Override public void onVideoId(final String id) {
        // The application context is used because it outlives Open, which finishes right after
        // parsing.
        FlyperService.sendShowUpdate(open.getApplicationContext(), FlyperService.class, 0L, new Video().setVideoId(id));
    }

    @Override public void onPlaylistId(final String id) {
        YouTubeHelper.loadPlaylist(open.getApplicationContext(), id, new PlaylistLoaderCallbackImpl(this));
    }

    @Override public void onError() {
        Toaster.showMessage(open.getApplicationContext(), R.string.validation);
    }

}
