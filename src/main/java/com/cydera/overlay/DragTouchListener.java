/*
 * Turns a drag on the arrow handle into ResizeOverlay calls. A press calls showWindow and each
 * move passes the pointer's movement since the last event to resize. Release or cancel calls
 * hideWindow to commit the result. Every handled action returns true so the gesture stays with
 * this view.
 */
package com.cydera.overlay;

import android.view.MotionEvent;
import android.view.View;

class DragTouchListener implements View.OnTouchListener {
    final ResizeOverlay overlay;
    /**
     * These are the last raw screen coordinates. Raw values do not change as views shift within
     * their window, so the deltas stay stable.
     */
    private int lastX, lastY;

    DragTouchListener(ResizeOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) motionEvent.getRawX();
                lastY = (int) motionEvent.getRawY();
                overlay.showWindow();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The delta is measured from the previous event, not from the press. For example,
                // a pointer at 112 after 100 passes 12, and lastX then becomes 112.
                overlay.resize(((int) motionEvent.getRawX()) - lastX, ((int) motionEvent.getRawY()) - lastY);

                lastX = (int) motionEvent.getRawX();
                lastY = (int) motionEvent.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastX = 0;
                lastY = 0;
                overlay.hideWindow();
                return true;
        }

        // Other actions, such as extra pointers, are left unhandled.
        return false;
    }
}
