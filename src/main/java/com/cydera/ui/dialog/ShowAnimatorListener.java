/*
 * First stage of showing an overlay: tracks backdropAnimator toward 128, painting the backdrop
 * black with that alpha, then on rest reveals the card and starts the ScaleAnimatorListener stage.
 */
package com.cydera.ui.dialog;

import android.graphics.Color;
import android.view.View;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

class ShowAnimatorListener extends SimpleSpringListener {

  final OverlayContainer overlay;

  ShowAnimatorListener(OverlayContainer overlay) {
    this.overlay = overlay;
  }

  @Override
  public void onSpringUpdate(Spring animation) {
    // The value is cut to an int alpha, so 128 gives about half-opaque black.
    int color = Color.argb((int) animation.getCurrentValue(), 0, 0, 0);
    overlay.backdrop.setBackgroundColor(color);
  }

  @Override
  public void onSpringAtRest(Spring animation) {
    overlay.card.setVisibility(View.VISIBLE);
    // The card is made visible before its scale-in starts, and the scale-in reuses cardAnimator.
    overlay.cardAnimator.addListener(new ScaleAnimatorListener(this)).setOvershootClampingEnabled(true).setEndValue(1);
  }
}
