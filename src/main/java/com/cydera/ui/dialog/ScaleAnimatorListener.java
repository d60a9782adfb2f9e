/*
 * Second stage of showing an overlay: as cardAnimator rises toward 1, sets the card alpha to the
 * value and its scale to 0.5 plus half the value, the same curve HideAnimatorListener runs in
 * reverse.
 */
package com.cydera.ui.dialog;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

class ScaleAnimatorListener extends SimpleSpringListener {

  final ShowAnimatorListener parent;

  ScaleAnimatorListener(ShowAnimatorListener parent) {
    this.parent = parent;
  }

  @Override
  public void onSpringUpdate(Spring animation) {
    float alpha = (float) animation.getCurrentValue();
    // With overshoot clamping the card stops at alpha 1 and scale 1; for example 0.6 gives scale
    // 0.8.
    float scale = (float) (0.5 + animation.getCurrentValue() * 0.5);
    parent.overlay.card.setAlpha(alpha);
    parent.overlay.card.setScaleX(scale);
    parent.overlay.card.setScaleY(scale);
  }

}
