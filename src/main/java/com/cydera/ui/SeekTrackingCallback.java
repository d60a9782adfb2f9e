package com.cydera.ui;

/**
 * Covers the whole drag. SeekbarChangeListener passes the SeekBar's current progress on start and
 * stop, and each change in between arrives through onProgressChanged.
 */
public interface SeekTrackingCallback {

    /**
     * Called on seek tracking started, receives the current progress data
     */
    void onTrackingStarted(int progress);

    /**
     * Called on progress changed, receives the progress and whether the user changed it
     */
    void onProgressChanged(int progress, boolean fromUser);

    /**
     * Called on seek tracking stopped, receives the current progress data
     */
    void onTrackingStopped(int progress);
}
