/*
 * Click handler that toggles playback by sending the pause or play script to the window's player
 * view, chosen by its isPlaying state.
 */
package com.cydera.flytube.flyper;

import android.view.View;

import com.cydera.flytube.player.PlayerBridge;

class PlayPauseClickListener implements View.OnClickListener {
    final FlyperWindow player;

    PlayPauseClickListener(FlyperWindow window) {
        this.player = window;
    }

    @Override
    public void onClick(View v) {
        // Without a player view the click is ignored.
        if (player.flytubeView != null) {
            if (player.flytubeView.isPlaying()) {
                player.flytubeView.runScript(PlayerBridge.SCRIPT_PAUSE);
            } else {
                player.flytubeView.runScript(PlayerBridge.SCRIPT_PLAY);
            }
        }
    }
}
