package com.cydera.ui.dialog;

/**
 * Dialog dismiss listener.
 */
public interface DismissListener {

  /**
   * Called when the dismiss button is clicked, before the dialog is dismissed.
   */
  void onDismiss();

}
