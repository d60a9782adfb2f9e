/*
 * Fades a Notify's view by setting its alpha to the spring value. Once the spring settles, it sets
 * the view to GONE and destroys the Notify.
 */
package com.cydera.ui.widget;

import android.view.View;

class NotifyHideListener extends com.facebook.rebound.SimpleSpringListener {

    final Notify notify;

    NotifyHideListener(Notify notify) {
        this.notify = notify;
    }

    @Override
    public void onSpringUpdate(com.facebook.rebound.Spring animation) {
        notify.view.setAlpha((float) animation.getCurrentValue());
    }

    @Override
    public void onSpringAtRest(com.facebook.rebound.Spring animation) {
        notify.view.setVisibility(View.GONE);
        notify.destroy();
    }
}
