/*
 * Forwards a picked coloring to the dialog's listener when one is set, then always dismisses the
 * dialog, so a selection closes it even without a listener.
 */
package com.cydera.ui.dialog;

import com.cydera.ui.style.Coloring;
import com.cydera.ui.widget.ColoringSelectedListener;

class ColorSelectionListener implements ColoringSelectedListener {

  final ColorPickerDialog dialog;

  ColorSelectionListener(ColorPickerDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onColoringSelected(Coloring coloring) {
    if (dialog.colorListener != null) {
      dialog.colorListener.onColoringSelected(coloring);
    }
    dialog.dismiss();
  }
}
