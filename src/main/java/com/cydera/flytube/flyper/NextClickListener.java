package com.cydera.flytube.flyper;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final FlyperWindow player;

    NextClickListener(FlyperWindow window) {
        this.player = window;
    }

    @Override
    public void onClick(View v) {
        // The hasPrevious() guard means previous() never returns null here.
        if (player.flytubeView != null && player.playlist != null && player.playlist.hasPrevious()) {
            player.flytubeView.loadVideo(player.playlist.previous());
        }
    }
}
