/*
 * Spring listener for the fade-in: it copies each spring value onto the notify's view alpha and,
 * at rest, posts the automatic hide on the shared main-thread handler.
 */
package com.cydera.ui.widget;

class FadeInListener extends com.facebook.rebound.SimpleSpringListener {

    final ChoiceNotify notify;

    FadeInListener(ChoiceNotify notify) {
        this.notify = notify;
    }

    @Override public void onSpringUpdate(com.facebook.rebound.Spring animation) {
        notify.view.setAlpha((float) animation.getCurrentValue());
    }

    // once fully shown, hides itself again after three seconds
    @Override public void onSpringAtRest(com.facebook.rebound.Spring animation) {
        ChoiceNotify.mainHandler.postDelayed(new HideRunnable(this), 3000);
    }

}
