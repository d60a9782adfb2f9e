/*
 * First stage of hiding an overlay: follows cardAnimator down toward 0, fading and shrinking the
 * card, then starts the backdrop fade that ends with RemoveOverlayListener removing the window.
 */
package com.cydera.ui.dialog;

import android.view.View;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

class HideAnimatorListener extends SimpleSpringListener {

  final OverlayContainer overlay;

  HideAnimatorListener(OverlayContainer overlay) {
    this.overlay = overlay;
  }

  @Override
  public void onSpringUpdate(Spring animation) {
    float alpha = (float) animation.getCurrentValue();
    // Value 1 gives scale 1 at full opacity, value 0 gives scale 0.5 at alpha 0; for example 0.4
    // gives scale 0.7.
    float scale = (float) (0.5 + animation.getCurrentValue() * 0.5);
    overlay.card.setAlpha(alpha);
    overlay.card.setScaleX(scale);
    overlay.card.setScaleY(scale);
  }

  @Override
  public void onSpringAtRest(Spring animation) {
    // The card is hidden before the backdrop fade starts, and that fade reuses backdropAnimator.
    overlay.card.setVisibility(View.GONE);
    overlay.backdropAnimator.addListener(new RemoveOverlayListener(this)).setOvershootClampingEnabled(true).setEndValue(0);
  }
}
