/*
 * Opens a colour picker dialog tied to the Settings activity and styles its button in the current
 * primary colour. The chosen result goes to a ColoringChangeListener built from this listener.
 */
package com.cydera.flytube.activity;

import android.view.View;

import com.cydera.flytube.R;
import com.cydera.ui.dialog.ColorPickerDialog;

/**
 * Opens the colour picker. The chosen coloring is handled by ColoringChangeListener.
 */
class ColoringClickListener implements View.OnClickListener {

    final Settings settings;

    ColoringClickListener(final Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(final View view) {
        // A new dialog is built and shown on every click, so repeated clicks each open one.
        new ColorPickerDialog(settings).setColor(20).setButtonText(R.string.action_close).setButtonTextColor(settings.coloring.primary).setColorListener(
                new ColoringChangeListener(this)).show();
    }
}
