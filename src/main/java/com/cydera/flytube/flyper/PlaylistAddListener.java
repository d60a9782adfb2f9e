/*
 * Handles a two-option choice for one video id set through setVideoId: the first option replaces
 * the playlist with that video and plays it, the second appends it and shows a notice.
 */
package com.cydera.flytube.flyper;

import android.content.Context;

import com.cydera.flytube.R;
import com.cydera.ui.widget.ChoiceListener;
import com.cydera.ui.widget.Notify;

class PlaylistAddListener implements ChoiceListener {
    final FlyperWindow player;
    private String videoId;

    PlaylistAddListener(FlyperWindow window) {
        this.player = window;
    }

    @Override
    public void onFirstClick(Context context) {
        if (player.playlist != null && player.flytubeView != null) {
            if (!player.playlist.isEmpty()) {
                player.playlist.clear();
            }
            player.playlist.add(videoId);
            player.flytubeView.loadVideo(videoId);
        }
    }

    @Override
    public void onSecondClick(Context context) {
        if (player.playlist != null) {
            player.playlist.add(videoId);
            Notify.showResource(context, R.string.playlist, player.isShowWhenLocked());
        }
    }

    /**
     * Returns this so the id can be set in the same expression that hands the listener on.
     */
    public ChoiceListener setVideoId(String videoId) {
        this.videoId = videoId;
        return this;
    }
}
