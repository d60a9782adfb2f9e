package com.cydera.ui.dialog;

import android.graphics.Color;
import android.view.View;

import com.c.a.h;
import com.c.a.i;

class ShowAnimatorListener extends h {

  final OverlayContainer overlay;

  ShowAnimatorListener(OverlayContainer overlay) {
    this.overlay = overlay;
  }

  @Override
  public void a(i animation) {
    // The animated value, cast to int, is used as the alpha of a black backdrop.
    int color = Color.argb((int) animation.c(), 0, 0, 0);
    overlay.backdrop.setBackgroundColor(color);
  }

  @Override
  public void b(i animation) {
    overlay.card.setVisibility(View.VISIBLE);
    // The card is made visible before its scale-in starts, and the scale-in reuses hideAnimator.
    overlay.hideAnimator.a(new ScaleAnimatorListener(this)).a(true).b(1);
  }
}
