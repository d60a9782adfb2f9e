/*
 * Spring listener for the fade-out: it mirrors the spring value into the view's alpha and, when
 * the spring settles at 0, hides the view and destroys the notify.
 */
package com.cydera.ui.widget;

import android.view.View;

class FadeOutListener extends com.facebook.rebound.SimpleSpringListener {

    final ChoiceNotify notify;

    FadeOutListener(ChoiceNotify notify) {
        this.notify = notify;
    }

    @Override public void onSpringUpdate(com.facebook.rebound.Spring animation) {
        notify.view.setAlpha((float) animation.getCurrentValue());
    }

    @Override public void onSpringAtRest(com.facebook.rebound.Spring animation) {
        // Visibility is set first because destroy nulls view.
        notify.view.setVisibility(View.GONE);
        notify.destroy();
    }

}
