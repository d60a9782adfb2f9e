package com.cydera.ui.dialog;

import android.view.View;

import com.c.a.h;
import com.c.a.i;

class HideAnimatorListener extends h {

  final OverlayContainer overlay;

  HideAnimatorListener(OverlayContainer overlay) {
    this.overlay = overlay;
  }

  @Override
  public void a(i animation) {
    float alpha = (float) animation.c();
    // This uses the same mapping as ScaleAnimatorListener, so a value of 0 gives half size and
    // full transparency.
    float scale = (float) (0.5 + animation.c() * 0.5);
    overlay.card.setAlpha(alpha);
    overlay.card.setScaleX(scale);
    overlay.card.setScaleY(scale);
  }

  @Override
  public void b(i animation) {
    // The card is hidden before the backdrop fade starts, and that fade reuses showAnimator.
    overlay.card.setVisibility(View.GONE);
    overlay.showAnimator.a(new RemoveOverlayListener(this)).a(true).b(0);
  }
}
