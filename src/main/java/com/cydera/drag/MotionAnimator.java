/*
 * Gives a window two rebound springs, x and y, from one SpringSystem, with this object listening
 * to both. animateTo first stops the springs on the window's present coordinates and then sets new
 * targets, so motion always starts where the window is. Between animations the window's fields,
 * not the springs, hold the position. When both axes are at rest the window's isSettleBlocked hook
 * runs, and destroy releases both springs.
 */
package com.cydera.drag;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;

/**
 * Moves a window with one spring per axis: each spring update writes the window's position and
 * calls updatePosition.
 */
public class MotionAnimator extends SimpleSpringListener {
    final OverlayWindow window;
    final Spring springX;
    final Spring springY;

    MotionAnimator(OverlayWindow window, SpringSystem springSystem) {
        this.window = window;
        springX = springSystem.createSpring().setSpringConfig(window.createTransition(OverlayWindow.TRANSITION_X))
                .setOvershootClampingEnabled(true).addListener(this);
        springY = springSystem.createSpring().setSpringConfig(window.createTransition(OverlayWindow.TRANSITION_Y))
                .setOvershootClampingEnabled(true).addListener(this);
    }

    /**
     * Stops any motion, leaving both springs at rest at the window's current position.
     */
    public void stop() {
        springX.setCurrentValue(window.posX);
        springY.setCurrentValue(window.posY);
    }

    public void animateTo(int x, int y) {
        stop();
        springX.setEndValue(x);
        springY.setEndValue(y);
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        if (window.destroyed) return;
        // Any spring that isn't springX is taken to be springY. The int cast truncates, so a value
        // of 120.9 puts the window at 120.
        if (spring == springX) window.posX = (int) spring.getCurrentValue();
        else window.posY = (int) spring.getCurrentValue();
        window.updatePosition();
    }

    /**
     * The motion has settled (e.g. a snap has ended): the window's settle hook sees the final
     * position.
     */
    @Override
    public void onSpringAtRest(Spring spring) {
        // Each axis settles on its own, so the hook runs only on the callback where both are at
        // rest; its return value is ignored here.
        if (!window.destroyed && springX.isAtRest() && springY.isAtRest()) window.isSettleBlocked();
    }

    void destroy() {
        springX.destroy();
        springY.destroy();
    }
}
