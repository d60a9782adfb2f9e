/*
 * View base for dialog content, hosted by a ThemedDialog in mode 0 or by an OverlayContainer in
 * mode 1; show() and dismiss() pick the host by mode.
 */
package com.cydera.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

public class BaseDialogView extends FrameLayout {

  protected OverlayContainer overlay;
  protected ThemedDialog dialog;

  protected int mode;

  public BaseDialogView(Activity activity) {
    // init() runs inside this delegated constructor before dialog is assigned, so subclass init
    // code must not use dialog.
    this(activity, 0);
    dialog = new ThemedDialog(activity);
    dialog.setContentView(this);
  }

  protected BaseDialogView(Context context, int mode) {
    super(context);
    this.mode = mode;
    init();
  }

  protected void init() {
  }

  public BaseDialogView inflateLayout(int resource) {
    inflate(getContext(), resource, this);
    return this;
  }

  public void show() {
    // Modes other than 0 and 1 show nothing.
    switch (mode) {
    case 0:
      dialog.show();
      break;
    case 1:
      overlay.show();
    }

  }

  public void dismiss() {
    switch (mode) {
    case 0:
      dialog.dismiss();
      break;
    case 1:
      overlay.hide();
      break;
    }
  }
}
