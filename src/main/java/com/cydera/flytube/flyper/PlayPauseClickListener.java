package com.cydera.flytube.flyper;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {
    final FlyperWindow player;

    PlayPauseClickListener(FlyperWindow window) {
        this.player = window;
    }

    @Override
    public void onClick(View v) {
        // Chooses pause or play from the view's current state, so repeated clicks toggle.
        if (player.flytubeView != null) {
            if (player.flytubeView.isPlaying()) {
                player.flytubeView.runScript("pause();");
            } else {
                player.flytubeView.runScript("play();");
            }
        }
    }
}
