/*
 * Shows a snap zone that pulls another overlay window, the target, toward it while a drag is in
 * progress. Two rebound springs move the target's position through the listener classes. onDrag
 * rewires them case by case: a spring pull toward this view's centre when the target enters the
 * zone, and a clamped follow when it leaves. onTouchEnd, tryDismiss and onFlingEnd end the
 * gesture, and animateToEdge and the on*Started methods are hooks whose return values those
 * handlers pass on.
 */
package com.cydera.drag;

import android.view.View;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;

public class DraggableSnapView extends OverlayWindow {

    protected OverlayWindow target;

    /**
     * Thresholds are fractions of this view's size that widen the hit box on every side, as
     * isTouchInRange applies them.
     */
    protected float snapThreshold;
    protected float releaseThreshold;

    protected boolean snapEnabled;

    /**
     * Either a fixed pixel position or a marker: -3 centres x, -2 pins y to the bottom and -1 pins
     * y to the top.
     */
    protected int gravityX;
    protected int gravityY;

    /**
     * Padding as a fraction of size. 0 turns padding off.
     */
    protected float scale;

    /**
     * Created outside this class. onDestroy dereferences both springs, so they must be set before
     * the view is destroyed.
     */
    protected Spring springX;
    protected Spring springY;

    protected int restX;
    protected int restY;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onShown() {
        super.onShown();

        // Pad the content proportionally to its size
        if (contentView != null && scale != 0) {
            // Example: width 200 and scale 0.1 give 20 px padding on the left and right.
            int xPadding = (int) (width * scale);
            int yPadding = (int) (height * scale);

            contentView.setPadding(xPadding, yPadding, xPadding, yPadding);
        }
    }

    @Override
    public boolean shouldSkipResize(int width, int height) {
        // Calculate gravity x (-3 centers horizontally)
        switch (gravityX) {
            case -3:
                // width / 2 is integer division. Example: screenWidth 1080 and width 201 give 540
                // - 100 = 440.
                posX = restX = (int)((float)screenWidth / 2 - width / 2);
                break;

            default:
                posX = restX = gravityX;
                break;
        }

        // Calculate gravity y (-2 bottom, -1 top)
        switch (gravityY) {
            case -2:
                posY = restY = screenHeight - height;
                break;

            case -1:
                restY = 0;
                posY = 0;
                break;

            default:
                posY = restY = gravityY;
                break;
        }

        // Rest is same as OverlayWindow
        return super.shouldSkipResize(width, height);
    }

    @Override
    public boolean onDestroy() {
        // Listeners are removed first so that a spring still moving cannot write to the target
        // after teardown.
        springX.removeAllListeners();
        springX = null;

        springY.removeAllListeners();
        springY = null;

        target = null;

        return super.onDestroy();
    }

    public boolean onPressReleased() {
        // Animates back in only while both views are alive. The result is false in every case.
        if (!destroyed && target != null && !target.isDestroyed()) {
            animateIn();
        }
        return false;
    }

    public boolean onDrag(int x, int y) {
        // Stays true when the touch is in range but matches neither transition, so the drag is
        // still consumed.
        boolean consumed = true;

        if (!destroyed && target != null && !target.isDestroyed()) {
            // Entering: the target's centre is outside the zone and the touch is inside, so the
            // spring pulls the target toward the zone.
            if (isTouchInside(x, y)) {
                // The spring starts from the target's x and ends where the centres line up.
                // Example: posX 400, width 200, target width 80 gives 400 + 100 - 40 = 460.
                springX.removeAllListeners().setOvershootClampingEnabled(false).addListener(new XSpringListener(this))
                        .setCurrentValue(target.posX).setEndValue(posX + width / 2.0F - target.width / 2.0F);

                springY.removeAllListeners().setOvershootClampingEnabled(false).addListener(new YSpringListener(this))
                        .setCurrentValue(target.posY).setEndValue(posY + height / 2.0F - target.height / 2.0F);

                consumed = onSnapStarted();
            } else if (isTouchOutside(x, y)) {
                // Leaving: the springs now follow the finger, with overshoot clamped.
                springX.removeAllListeners().setOvershootClampingEnabled(true).addListener(new XDragListener(this));
                springY.removeAllListeners().setOvershootClampingEnabled(true).addListener(new YDragListener(this));

                // The spring is reseeded only at rest, so a pull still in motion carries on from
                // its current value instead of jumping.
                if (springX.isAtRest()) {
                    springX.setCurrentValue(target.posX);
                }

                springX.setEndValue(x);

                if (springY.isAtRest()) {
                    springY.setCurrentValue(target.posY);
                }

                springY.setEndValue(y);

                consumed = onFlingStarted();
            } else if (!isTouchInRange(x, y, snapThreshold)) {
                springX.removeAllListeners();
                springY.removeAllListeners();

                consumed = false;
            }
        } else {
            consumed = false;
        }

        return consumed;
    }

    public boolean onTouchEnd() {
        boolean consumed = false;

        if (!destroyed && target != null && !target.isDestroyed()) {
            springX.removeAllListeners();
            springY.removeAllListeners();

            hide();

            // Asks for the edge animation only when the target's centre ended in the zone. With
            // the base animateToEdge this stays false.
            if (isTouchInRange(target.posX, target.posY, snapThreshold) && animateToEdge(false)) {
                consumed = true;
            }
        }

        return consumed;
    }

    public boolean tryDismiss(int x, int y) {
        boolean consumed = true;

        if (!destroyed && target != null && !target.isDestroyed()) {
            // Short-circuit order: animateToEdge(true) runs only when snapping is enabled and the
            // point lies within the release range.
            if (!snapEnabled || !isTouchInRange(x, y, releaseThreshold) || !animateToEdge(true)) {
                consumed = false;
            }
        } else {
            consumed = false;
        }

        return consumed;
    }

    public boolean onFlingEnd() {
        if (!destroyed && target != null && !target.isDestroyed()) {
            hide();
        }
        return false;
    }

    @Override
    public boolean isPivotLocked() {
        // Centres the scale pivot. It assumes contentView is set.
        View contentView = this.contentView.getView();

        contentView.setPivotX((float)width / 2);
        contentView.setPivotY((float)height / 2);

        return true;
    }

    /**
     * Hook whose result becomes onDrag's result when the target snaps in.
     */
    public boolean onSnapStarted() {
        return true;
    }

    public boolean onFlingStarted() {
        return true;
    }

    /**
     * Returns false here, so onTouchEnd and tryDismiss report nothing consumed unless a subclass
     * overrides it.
     */
    public boolean animateToEdge(boolean destroy) {
        return false;
    }

    /**
     * True only on the transition into the zone: the touch is in range but the target's centre is
     * not yet.
     */
    public boolean isTouchInside(int x, int y) {
        return !destroyed && target != null && !target.isDestroyed() &&
                isTouchInRange(x, y, snapThreshold) &&
                !isTouchInRange(target.posX, target.posY, snapThreshold);
    }

    /**
     * The mirror case: the target's centre is still in range while the touch has left it.
     */
    public boolean isTouchOutside(int x, int y) {
        return !destroyed && target != null && !target.isDestroyed() &&
                !isTouchInRange(x, y, snapThreshold) &&
                isTouchInRange(target.posX, target.posY, snapThreshold);
    }

    /**
     * Adding half the target size tests the target's centre. Example: posX 100, width 80, threshold
     * 0.5 accept centre x from 60 to 220. Always false once this view or the target is gone.
     */
    public boolean isTouchInRange(int x, int y, float threshold) {
        return !destroyed && target != null && !target.isDestroyed() &&
                x + (float) target.width / 2 >= posX - (float) width * threshold &&
                x + (float) target.width / 2 <= posX + (float) width + (float) width * threshold &&
                y + (float) target.height / 2 >= posY - (float) height * threshold &&
                y + (float) target.height / 2 <= posY + (float) height + (float) height * threshold;
    }

    @Override
    public SpringConfig createTransition(int direction) {
        SpringConfig transition;

        switch (direction) {
            // Directions X and Y share one preset, SCALE has its own values, and all others use the
            // parent's.
            case TRANSITION_X: {
                transition = SpringConfig.defaultConfig;
                break;
            }

            case TRANSITION_Y: {
                transition = SpringConfig.defaultConfig;
                break;
            }

            case TRANSITION_SCALE: {
                // Tension 288 and friction 16.
                transition = new SpringConfig(288.0, 16.0);
                break;
            }

            default: {
                transition = super.createTransition(direction);
                break;
            }
        }

        return transition;
    }

    protected DraggableSnapView() {
        super(null);
    }

}
