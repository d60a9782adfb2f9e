/*
 * Click handler that steps the window's playlist forward and loads that video in the player view,
 * doing nothing at the last entry.
 */
package com.cydera.flytube.flyper;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final FlyperWindow player;

    NextClickListener(FlyperWindow window) {
        this.player = window;
    }

    @Override
    public void onClick(View v) {
        if (player.flytubeView != null && player.playlist != null && player.playlist.hasNext()) {
            player.flytubeView.loadVideo(player.playlist.next());
        }
    }
}
