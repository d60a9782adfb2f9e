/*
 * Relays SeekBar touch and progress events from a Seekbar to its valueCallback. The tracking
 * callbacks get the bar's progress as it is read at that moment. Progress changes are passed on
 * unchanged, with no offset added, unlike SeekChangeListener.
 */
package com.cydera.ui;

import android.widget.SeekBar;

/**
 * Updates Seekbar's tracking flag and thumb press state before forwarding each event, so
 * valueCallback already sees that state. valueCallback may be null.
 */
class SeekbarChangeListener implements SeekBar.OnSeekBarChangeListener {

    final Seekbar seekbar;

    SeekbarChangeListener(Seekbar seekbar) {
        this.seekbar = seekbar;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seek) {
        this.seekbar.tracking = false;
        // release() here pairs with press() in onStartTrackingTouch.
        this.seekbar.thumbDrawable.release();

        if (this.seekbar.valueCallback != null) {
            // Read after the touch ends, so this reports the progress where the thumb was let go.
            this.seekbar.valueCallback.onTrackingStopped(seek.getProgress());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seek) {
        this.seekbar.tracking = true;
        this.seekbar.thumbDrawable.press();

        if (this.seekbar.valueCallback != null) {
            this.seekbar.valueCallback.onTrackingStarted(seek.getProgress());
        }
    }

    @Override
    public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
        if (this.seekbar.valueCallback != null) {
            this.seekbar.valueCallback.onProgressChanged(progress, fromUser);
        }
    }
}
