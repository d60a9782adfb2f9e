/*
 * Runnable that shows the window's controls and overlay by moving both springs to 1, and restarts
 * the auto-hide timer on the shared main handler.
 */
package com.cydera.flytube.flyper;

/**
 * Shows the window controls and schedules hiding them
 */
class ShowControlsTask implements Runnable {

    /**
     * YouTube window
     */
    final FlyperWindow window;

    /**
     * Creates the task
     *
     * @param window window
     */
    ShowControlsTask(FlyperWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        // Any pending hideControlsTask is removed before reposting, so each call restarts the 3000
        // ms delay instead of queueing a second run.
        FlyperWindow.mainHandler.removeCallbacks(window.hideControlsTask);
        FlyperWindow.mainHandler.postDelayed(window.hideControlsTask, 3000L);
        // Setting an end value only changes the target, so both springs animate toward fully shown
        // from wherever they are now.
        window.controlsAnimator.setEndValue(1d);
        window.overlayAnimator.setEndValue(1d);
    }
}
