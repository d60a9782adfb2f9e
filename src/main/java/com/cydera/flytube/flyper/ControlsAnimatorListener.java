package com.cydera.flytube.flyper;

import android.view.View;

import com.c.a.h;
import com.c.a.i;

class ControlsAnimatorListener extends h {

    /**
     * YouTube window
     */
    final FlyperWindow window;

    /**
     * Creates a controls animator listener
     *
     * @param window window
     */
    ControlsAnimatorListener(FlyperWindow window) {
        this.window = window;
    }

    @Override
    public void c(i animator) {
        // Made visible only when d() equals exactly 1; otherwise visibility is left as it is.
        // controlsView is null after destroy.
        if (window.controlsView != null) window.controlsView.setVisibility(animator.d() == 1d ? View.VISIBLE : window.controlsView.getVisibility());
    }

    @Override
    public void a(i animator) {
        if (window.controlsView != null) {
            float opacity = (float) animator.c();
            // Scale runs half-way from the value: c() of 0 gives 0.5, 0.5 gives 0.75 and 1 gives
            // 1, while opacity takes c() directly.
            float scale = (float) (animator.c() * 0.5d + 0.5d);
            window.controlsView.setAlpha(opacity);
            window.controlsView.setScaleY(scale);
            window.controlsView.setScaleX(scale);
        }
    }

    @Override
    public void b(i animator) {
        // Set to GONE only when d() equals exactly 0, so the controls stop taking space once fully
        // faded.
        if (window.controlsView != null) window.controlsView.setVisibility(animator.d() == 0d ? View.GONE : window.controlsView.getVisibility());
    }
}
