package com.cydera.flytube.flyper;

import android.view.View;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

class ControlsAnimatorListener extends SimpleSpringListener {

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
    public void onSpringActivate(Spring animator) {
        // Made visible only when the end value equals exactly 1; otherwise visibility is left as it is.
        // controlsView is null after destroy.
        if (window.controlsView != null) window.controlsView.setVisibility(animator.getEndValue() == 1d ? View.VISIBLE : window.controlsView.getVisibility());
    }

    @Override
    public void onSpringUpdate(Spring animator) {
        if (window.controlsView != null) {
            float opacity = (float) animator.getCurrentValue();
            // Scale runs half-way from the value: 0 gives 0.5, 0.5 gives 0.75 and 1 gives 1, while
            // opacity takes the value directly.
            float scale = (float) (animator.getCurrentValue() * 0.5d + 0.5d);
            window.controlsView.setAlpha(opacity);
            window.controlsView.setScaleY(scale);
            window.controlsView.setScaleX(scale);
        }
    }

    @Override
    public void onSpringAtRest(Spring animator) {
        // Set to GONE only when the end value equals exactly 0, so the controls stop taking space once fully
        // faded.
        if (window.controlsView != null) window.controlsView.setVisibility(animator.getEndValue() == 0d ? View.GONE : window.controlsView.getVisibility());
    }
}
