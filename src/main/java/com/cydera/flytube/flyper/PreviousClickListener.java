/*
 * Click handler that steps the window's playlist back one entry and loads it in the player view;
 * at the first entry nothing happens.
 */
package com.cydera.flytube.flyper;

import android.view.View;

class PreviousClickListener implements View.OnClickListener {
    final FlyperWindow player;

    PreviousClickListener(FlyperWindow window) {
        this.player = window;
    }

    @Override
    public void onClick(View v) {
        if (player.flytubeView != null && player.playlist != null && player.playlist.hasPrevious()) {
            player.flytubeView.loadVideo(player.playlist.previous());
        }
    }
}
