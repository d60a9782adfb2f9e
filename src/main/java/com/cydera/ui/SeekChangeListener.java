/*
 * Adapts SeekBar events for a Seek. Touch start sets its tracking flag and scales thumbDrawable to
 * 2. Touch stop clears the flag and scales it back to 1. Progress changes go to the optional
 * progressCallback.
 */
package com.cydera.ui;

import android.widget.SeekBar;

class SeekChangeListener implements SeekBar.OnSeekBarChangeListener {

    final Seek seek;

    SeekChangeListener(Seek seek) {
        this.seek = seek;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seek) {
        // The SeekBar parameter is also named seek and hides the field, so the Seek has to be
        // reached through this.seek in each callback.
        this.seek.tracking = false;
        this.seek.thumbDrawable.setScale(1.0f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seek) {
        this.seek.tracking = true;
        this.seek.thumbDrawable.setScale(2.0f);
    }

    @Override
    public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
        if (this.seek.progressCallback != null) {
            // progressCallback is optional. It gets progress plus progressOffset, so offset 10 and
            // progress 5 report 15.
            this.seek.progressCallback.onProgressChanged(this.seek.progressOffset + progress, fromUser);
        }
    }

}
