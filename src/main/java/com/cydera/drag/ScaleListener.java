/*
 * Animates the window's content view in and out with a rebound spring. Each update sets the
 * content view's X and Y scale to the spring's current value. When the spring comes to rest, the
 * listener completes the transition that matches both the window state and the end value. Every
 * callback returns at once after the window is destroyed.
 */
package com.cydera.drag;

import android.view.View;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

/**
 * Scales the window's layout in and out; at rest it finishes the show or the hide.
 */
class ScaleListener extends SimpleSpringListener {
    final OverlayWindow window;

    ScaleListener(OverlayWindow window) {
        this.window = window;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        if (window.destroyed) return;
        View view = window.contentView.getView();
        view.setScaleX((float) spring.getCurrentValue());
        view.setScaleY((float) spring.getCurrentValue());
    }

    @Override
    public void onSpringAtRest(Spring spring) {
        if (window.destroyed) return;
        // A rest at 1 finishes only a show, and a rest at 0 finishes only a hide, so a spring
        // reversed partway through never completes the wrong transition.
        if (window.state == OverlayWindow.STATE_SHOWING && spring.getEndValue() == 1) window.finishShow();
        else if (window.state == OverlayWindow.STATE_HIDING && spring.getEndValue() == 0) window.finishHide();
    }
}
