/*
 * Delayed task that calls hide on the notify held by a FadeInListener; hide ignores the call after
 * destroy.
 */
package com.cydera.ui.widget;

class HideRunnable implements Runnable {

    final FadeInListener fadeIn;

    HideRunnable(FadeInListener fadeIn) {
        this.fadeIn = fadeIn;
    }

    @Override public void run() {
        fadeIn.notify.hide();
    }

}
