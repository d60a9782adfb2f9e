package com.cydera.ui.dialog;

import android.graphics.Color;

import com.c.a.h;
import com.c.a.i;

class RemoveOverlayListener extends h {

  final HideAnimatorListener parent;

  RemoveOverlayListener(HideAnimatorListener parent) {
    this.parent = parent;
  }

  @Override
  public void a(i animation) {
    int color = Color.argb((int) animation.c(), 0, 0, 0);
    parent.overlay.backdrop.setBackgroundColor(color);
  }

  @Override
  public void b(i animation) {
    // Removing the view from the window ends the overlay; the next show() adds it again.
    parent.overlay.windowManager.removeView(parent.overlay);
  }

}
