/*
 * Handles the dismiss button: notifies the dialog's DismissListener when set, then dismisses the
 * dialog either way.
 */
package com.cydera.ui.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

  final ColorPickerDialog dialog;

  DismissClickListener(ColorPickerDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    if (dialog.dismissListener != null) {
      dialog.dismissListener.onDismiss();
    }
    dialog.dismiss();
  }

}
