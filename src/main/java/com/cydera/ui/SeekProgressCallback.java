package com.cydera.ui;

/**
 * Progress-only counterpart of SeekTrackingCallback, with no start or stop events.
 */
public interface SeekProgressCallback {

    /**
     * Called on progress changed, receives the progress and whether the user changed it
     */
    void onProgressChanged(int progress, boolean fromUser);

}
