package com.cydera.flytube.flyper;

class HideControlsRunnable implements Runnable {
    final FlyperWindow player;

    HideControlsRunnable(FlyperWindow window) {
        this.player = window;
    }

    @Override
    public void run() {
        // Cancels the pending hideControlsTask so it cannot run after this hide.
        FlyperWindow.mainHandler.removeCallbacks(player.hideControlsTask);
        player.controlsAnimator.setEndValue(0.0d);
        player.overlayAnimator.setEndValue(0.0d);
    }
}
