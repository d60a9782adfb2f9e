/*
 * Click listener for an Empty view's action button that forwards each click to the view's current
 * action listener.
 */
package com.cydera.flytube.view;

import android.view.View;

class EmptyActionClickListener implements View.OnClickListener {

    final Empty empty;

    EmptyActionClickListener(Empty empty) {
        this.empty = empty;
    }

    /**
     * Clicks are ignored while the Empty view has no action listener.
     */
    @Override
    public void onClick(View v) {
        // The listener is read at every click, so one set after this listener was attached still
        // receives clicks.
        if (empty.actionListener != null) {
            empty.actionListener.onEmptyAction();
        }
    }

}
