/*
 * Fades a Notify's view in by setting its alpha to the spring value, then schedules the dismissal
 * once the spring settles.
 */
package com.cydera.ui.widget;

class NotifyShowListener extends com.facebook.rebound.SimpleSpringListener {

    final Notify notify;

    NotifyShowListener(Notify notify) {
        this.notify = notify;
    }

    @Override
    public void onSpringUpdate(com.facebook.rebound.Spring animation) {
        notify.view.setAlpha((float) animation.getCurrentValue());
    }

    @Override
    public void onSpringAtRest(com.facebook.rebound.Spring animation) {
        // The NotifyDismissTask runs 3000 ms after the spring comes to rest.
        Notify.mainHandler.postDelayed(new NotifyDismissTask(this), 3000L);
    }
}
