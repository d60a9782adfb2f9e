/*
 * Seekbar callback that shows elapsed time as text, cancels the window's pending hideControlsTask
 * while dragging, reschedules it 3 seconds after release, then seeks the player.
 */
package com.cydera.flytube.flyper;

import android.text.format.DateUtils;

import com.cydera.flytube.player.PlayerBridge;
import com.cydera.ui.SeekTrackingCallback;

class SeekBarListener implements SeekTrackingCallback {
    final FlyperWindow player;

    SeekBarListener(FlyperWindow window) {
        this.player = window;
    }

    @Override
    public void onProgressChanged(int progress, boolean fromUser) {
        // Progress is read as seconds, so 125 shows as "2:05".
        player.timeText.setText(DateUtils.formatElapsedTime(progress));
    }

    @Override
    public void onTrackingStarted(int progress) {
        FlyperWindow.mainHandler.removeCallbacks(player.hideControlsTask);
    }

    @Override
    public void onTrackingStopped(int progress) {
        FlyperWindow.mainHandler.postDelayed(player.hideControlsTask, 3000L);
        // Progress replaces PARAMETER in the seek script.
        player.flytubeView.runScript(PlayerBridge.SCRIPT_SEEK.replace(PlayerBridge.PARAMETER, String.valueOf(progress)));
    }
}
