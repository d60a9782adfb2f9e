/*
 * Turns raw touches on the window into drags, taps, drag-end settling and outside-touch handling.
 * On the press it records the finger's raw screen position and the window's position. Each move
 * then places the window at that start plus the finger's offset, so the window keeps the point
 * where it was grabbed instead of jumping under the finger.
 */
package com.cydera.drag;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Drags the window with the finger; a touch that never moves past the touch slop is a tap.
 */
class WindowTouchListener implements View.OnTouchListener {
    final OverlayWindow window;
    private float downX, downY;
    private int startX, startY;
    private boolean moved;

    WindowTouchListener(OverlayWindow window) {
        this.window = window;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (window.destroyed) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are relative to the screen, so the offset stays correct even
                // though the window moves under the finger.
                downX = event.getRawX();
                downY = event.getRawY();
                // Stopping the motion animator freezes any snap in progress, so the start position
                // read next is where the window really is.
                window.motionAnimator.stop();
                startX = window.posX;
                startY = window.posY;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                // Once the slop is passed, moved stays true until the gesture ends. With a slop of
                // 16, an offset of (10, 12) has a length of about 15.6 and still counts as a tap.
                if (!moved && Math.hypot(dx, dy) > ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                    moved = true;
                    window.setDragging(true);
                }
                // When draggable is false or onDrag refuses, the window stays put but the event is
                // still consumed.
                if (moved && window.draggable && window.onDrag(event)) {
                    window.posX = startX + (int) dx;
                    window.posY = startY + (int) dy;
                    window.updatePosition();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    window.onShortClickDefault();
                    return true;
                }
                // falls through: a drag ends the same way as a cancel
            case MotionEvent.ACTION_CANCEL:
                // A cancel with no movement does nothing; a drag clears the dragging flag before
                // it snaps to the edge, unless isSettleBlocked is true.
                if (moved) {
                    moved = false;
                    window.setDragging(false);
                    if (!window.isSettleBlocked()) window.snapToEdge();
                }
                return true;
            case MotionEvent.ACTION_OUTSIDE:
                // Outside touches skip the drag state entirely; onOutsideTouch alone decides
                // whether the event is consumed.
                return window.onOutsideTouch(event);
        }
        return false;
    }
}
