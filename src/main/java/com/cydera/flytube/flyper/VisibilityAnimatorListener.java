package com.cydera.flytube.flyper;

import android.view.View;

/**
 * Keeps the header and navigation bars in step with the window animator.
 */
class VisibilityAnimatorListener extends com.facebook.rebound.SimpleSpringListener {
    final FlyperWindow player;

    VisibilityAnimatorListener(FlyperWindow window) {
        this.player = window;
    }

    @Override
    public void onSpringActivate(com.facebook.rebound.Spring animation) {
        if (player.headerView != null && player.navigationView != null) {
            // When the end value equals exactly 1.0 both bars become visible; otherwise each keeps its
            // current visibility.
            player.headerView.setVisibility(animation.getEndValue() == 1.0 ? View.VISIBLE : player.headerView.getVisibility());
            player.navigationView.setVisibility(animation.getEndValue() != 1.0 ? player.navigationView.getVisibility() : View.VISIBLE);
        }
    }

    @Override
    public void onSpringUpdate(com.facebook.rebound.Spring animation) {
        if (player.headerView != null && player.navigationView != null) {
            // Header slides up and navigation slides down as the value falls towards 0
            float headerTranslation = (-(1.0f - (float) animation.getCurrentValue())) * player.headerView.getMeasuredHeight();
            player.headerView.setTranslationY(headerTranslation);
            // With the value at 0.25 and heights of 100 px, the header moves to -75 and navigation to
            // 75.
            float navigationTranslation = (1.0f - (float) animation.getCurrentValue()) * player.navigationView.getMeasuredHeight();
            player.navigationView.setTranslationY(navigationTranslation);
        }
    }

    @Override
    public void onSpringAtRest(com.facebook.rebound.Spring animation) {
        if (player.headerView != null && player.navigationView != null) {
            player.headerView.setVisibility(animation.getEndValue() == 0.0 ? View.GONE : player.headerView.getVisibility());
            // At exactly 0.0 the header and navigation are both removed from layout.
            player.navigationView.setVisibility(animation.getEndValue() == 0.0 ? View.GONE : player.navigationView.getVisibility());
        }
    }
}
