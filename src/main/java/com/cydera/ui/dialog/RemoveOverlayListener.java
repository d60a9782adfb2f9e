/*
 * Last stage of hiding: fades the black backdrop from its alpha of 128 after show down to 0, then
 * removes the overlay from the WindowManager once the spring settles.
 */
package com.cydera.ui.dialog;

import android.graphics.Color;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

class RemoveOverlayListener extends SimpleSpringListener {

  final HideAnimatorListener parent;

  RemoveOverlayListener(HideAnimatorListener parent) {
    this.parent = parent;
  }

  @Override
  public void onSpringUpdate(Spring animation) {
    // The spring value is the alpha channel, so 64 gives half the dimming of the shown state.
    int color = Color.argb((int) animation.getCurrentValue(), 0, 0, 0);
    parent.overlay.backdrop.setBackgroundColor(color);
  }

  @Override
  public void onSpringAtRest(Spring animation) {
    parent.overlay.windowManager.removeView(parent.overlay);
  }

}
