/*
 * Dialog always built with the theme_dialog style; BaseDialogView hosts its content in one in mode
 * 0.
 */
package com.cydera.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.cydera.ui.R;

public class ThemedDialog extends Dialog {

  public ThemedDialog(Context context) {
    super(context, R.style.theme_dialog);
  }
}
