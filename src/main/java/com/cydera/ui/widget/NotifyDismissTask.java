/*
 * Hides the Notify of the given show listener; it is posted with a delay once the show animation
 * settles.
 */
package com.cydera.ui.widget;

class NotifyDismissTask implements Runnable {

    final NotifyShowListener listener;

    NotifyDismissTask(NotifyShowListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.notify.hide();
    }
}
