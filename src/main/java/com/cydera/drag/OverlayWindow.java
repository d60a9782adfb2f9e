/*
 * Manages one floating view from setup to teardown. initialize creates the content view, the
 * motion and scale springs, the WindowManager layout params and a screen on/off receiver.
 * animateIn adds the view and scales it up, hide scales it down, finishShow and finishHide
 * complete those two transitions, and destroy unregisters and releases everything. Position and
 * size live in fields and are mirrored into params, which reach WindowManager only while attached
 * is true. Animation, sizing and positioning stop once destroyed is set.
 */
package com.cydera.drag;

import android.content.Context;
import android.content.IntentFilter;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

/**
 * A floating window: its content view is added through WindowManager, dragged by touch, moved by
 * springs and snapped or clamped to the screen's edges. Builders write the fields, then call
 * initialize(); subclasses fill it in onCreate and react through the hooks below, each called where
 * its name says.
 */
public class OverlayWindow {
    /**
     * getState values; only a showing or shown window animates out on hide.
     */
    public static final int STATE_CREATED = 0, STATE_SHOWING = 1, STATE_HIDING = 2, STATE_SHOWN = 3,
            STATE_HIDDEN = 4, STATE_DESTROYED = 5;
    /**
     * createTransition directions: the x and y motion springs and the show/hide scale spring.
     */
    public static final int TRANSITION_X = 1, TRANSITION_Y = 2, TRANSITION_SCALE = 11;

    protected Context context;
    protected WindowManager windowManager;
    protected WindowManager.LayoutParams params;
    public OverlayContent contentView;
    public MotionAnimator motionAnimator;
    protected Spring scaleSpring;
    protected ScreenReceiver screenReceiver;
    protected LifecycleListener lifecycleListener;
    protected Theme style;

    protected long id;
    /**
     * Holds one of the STATE_ constants; an int field starts at 0, which is STATE_CREATED.
     */
    protected int state;
    /**
     * attached records whether contentView is currently added, so addView and removeView are never
     * called twice in a row. dragging is written only by setDragging.
     */
    protected boolean destroyed, attached, dragging;
    /**
     * posX and posY are the window's top-left in screen pixels. width and height are the applied
     * size after clamping, while requestedWidth and requestedHeight keep the builder's input.
     */
    protected int posX, posY, width, height, requestedWidth, requestedHeight;
    /**
     * measureScreen resets maxWidth and maxHeight to the screen size each time. rotation keeps the
     * last display rotation seen, for onConfigurationChanged to compare against.
     */
    protected int screenWidth, screenHeight, minWidth, minHeight, maxWidth, maxHeight, rotation;
    protected boolean snap, clamp, instantShow, autoShow, destroyOnHide, focusable, keepScreenOn,
            showWhenLocked, hardwareAccelerated, draggable;

    public OverlayWindow(Context context) {
        this.context = context;
    }

    /**
     * Builds the window from the fields the builder wrote; it is added on the first animateIn.
     */
    public void initialize() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        contentView = new OverlayContent(context);
        SpringSystem springSystem = SpringSystem.create();
        motionAnimator = new MotionAnimator(this, springSystem);
        scaleSpring = springSystem.createSpring().setSpringConfig(createTransition(TRANSITION_SCALE))
                .setOvershootClampingEnabled(true).addListener(new ScaleListener(this));

        // params is still null while onCreate runs, so setRequestedSize and updatePosition must
        // not be called from it.
        onCreate();

        // Must come before setRequestedSize. Until the screen is measured, maxWidth and maxHeight
        // are 0, so a requested 500 would clamp to min(500, 0) = 0 and then up to minWidth.
        measureScreen();
        rotation = windowManager.getDefaultDisplay().getRotation();

        // On the lock screen only a system-error window shows. A window that can't be dragged is
        // a popup, so it hears the touches outside it.
        params = new WindowManager.LayoutParams(0, 0,
                showWhenLocked ? WindowManager.LayoutParams.TYPE_SYSTEM_ERROR : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | (focusable ? 0 : WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                        | (draggable ? 0 : WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
                        | (keepScreenOn ? WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON : 0)
                        | (hardwareAccelerated ? WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED : 0),
                PixelFormat.TRANSLUCENT);
        // Top-start gravity makes params.x and params.y offsets from the screen's top-left corner,
        // the frame posX, posY and snapToEdge use. Width and height stay 0 until setRequestedSize
        // fills them.
        params.gravity = Gravity.TOP | Gravity.START;

        // Touches go to whatever view resolveTouchable returns, the root by default, so a subclass
        // can limit dragging and taps to an inner view.
        resolveTouchable(contentView).setOnTouchListener(new WindowTouchListener(this));

        // Before addView these only fill params; addView in animateIn then places the view at this
        // size and position.
        setRequestedSize(new Size(requestedWidth, requestedHeight));
        updatePosition();
        onApplyStyle();

        // Registered here and unregistered only in destroy, so every initialized window has to be
        // destroyed to release it.
        screenReceiver = new ScreenReceiver(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        context.registerReceiver(screenReceiver, filter);
    }

    protected void measureScreen() {
        screenWidth = ScreenUtils.getScreenWidth(context);
        // The usable height, not the full one, is the bottom bound that clamping and snapping use.
        screenHeight = ScreenUtils.getUsableScreenHeight(context);
        maxWidth = screenWidth;
        maxHeight = screenHeight;
        onAvailableSize(new Size(screenWidth, screenHeight));
    }

    /**
     * Adds the window if needed and scales it in; instantShow shows it at full size at once.
     */
    public void animateIn() {
        // Repeat calls while showing or shown do nothing. A call during HIDING falls through and
        // turns the scale animation back up.
        if (destroyed || state == STATE_SHOWING || state == STATE_SHOWN) return;

        if (!attached) {
            // onAttached and onShown run only on the step from detached to attached, right after
            // addView and before any scale change.
            windowManager.addView(contentView, params);
            attached = true;
            onAttached();
            onShown();
        }

        // A subclass that locks the pivot keeps its own; otherwise scaling grows from the centre
        // of the current size.
        if (!isPivotLocked()) centerPivot();
        if (instantShow) {
            state = STATE_SHOWING;
            // With no animation to wait for, finishShow runs synchronously here.
            scaleSpring.setCurrentValue(1);
            finishShow();
        } else {
            // From HIDING the spring keeps its current value, say 0.4, and rises to 1 from there
            // instead of restarting at 0.
            if (state != STATE_HIDING) scaleSpring.setCurrentValue(0);
            state = STATE_SHOWING;
            scaleSpring.setEndValue(1);
        }
    }

    void finishShow() {
        // The state is SHOWN before the hook and the listener run, so both see the final state.
        state = STATE_SHOWN;
        onOpened();
        if (lifecycleListener != null) lifecycleListener.onShow(this);
    }

    /**
     * Scales the window out, then removes it and tells the listener; a window that is not showing
     * goes at once.
     */
    public void hide() {
        // isHideBlocked is asked on every hide that isn't already in progress, letting a subclass
        // veto it. Calls during HIDING are no-ops.
        if (destroyed || state == STATE_HIDING || isHideBlocked()) return;

        // A window in CREATED or HIDDEN has nothing to scale down, so it finishes at once.
        if (state != STATE_SHOWING && state != STATE_SHOWN) {
            finishHide();
            return;
        }

        state = STATE_HIDING;
        // Used as a notification only; the returned boolean is ignored.
        isAnimatingOut();
        if (!isPivotLocked()) centerPivot();
        scaleSpring.setEndValue(0);
    }

    void finishHide() {
        // If isRemoveBlocked keeps the view, the state still becomes HIDDEN but attached stays
        // true, so a later animateIn won't add the view a second time.
        if (attached && !isRemoveBlocked()) {
            windowManager.removeView(contentView);
            attached = false;
        }
        state = STATE_HIDDEN;

        // The listener is captured before destroy, so onClose still reaches it even if onDestroy
        // clears the field.
        LifecycleListener listener = lifecycleListener;
        // destroy runs before onClose, so on a destroy-on-hide window the listener sees a window
        // already in STATE_DESTROYED.
        if (destroyOnHide) destroy();
        if (listener != null) listener.onClose(this);
    }

    public void destroy() {
        if (destroyed) return;

        // onDestroy runs while the window is still whole and destroyed is still false; its result
        // is ignored.
        onDestroy();
        destroyed = true;
        state = STATE_DESTROYED;

        context.unregisterReceiver(screenReceiver);
        // A view kept by isRemoveBlocked is removed here.
        if (attached) windowManager.removeView(contentView);
        attached = false;
        // Spring callbacks that still arrive find destroyed already set and do nothing.
        motionAnimator.destroy();
        scaleSpring.destroy();
    }

    public void restoreState(Parcelable data) {
        if (destroyed) return;
        onRestoreState(data);
        // autoShow decides whether restoring state also brings the window up.
        if (autoShow) animateIn();
    }

    public void onConfigurationChanged(Configuration configuration) {
        // When consumeConfigChange returns true, the remeasure and the re-snap are both skipped.
        if (destroyed || consumeConfigChange(configuration)) return;

        measureScreen();
        // The assignment inside the call stores the new rotation before onRotationChanged receives
        // it, so the hook's argument and the field agree.
        if (rotation != windowManager.getDefaultDisplay().getRotation())
            onRotationChanged(rotation = windowManager.getDefaultDisplay().getRotation());
        // After a remeasure, for example on rotation, the window is snapped or clamped again so it
        // stays on the resized screen.
        snapToEdge();
    }

    /**
     * Applies the size within the minimum and maximum, unless shouldSkipResize says no.
     */
    public void setRequestedSize(Size size) {
        // Clamps first, even on a destroyed window. With minWidth 200 and maxWidth 1080, a request
        // of 1500 becomes 1080 and one of 100 becomes 200; if minWidth exceeds maxWidth, the
        // minimum wins.
        int w = Math.max(minWidth, Math.min(size.width, maxWidth)), h = Math.max(minHeight, Math.min(size.height, maxHeight));
        if (destroyed || shouldSkipResize(w, h)) return;

        width = params.width = w;
        height = params.height = h;
        // Before attachment only params change, and addView picks them up later.
        if (attached) windowManager.updateViewLayout(contentView, params);
        onSizeChanged();
    }

    public void setPosition(Position position) {
        posX = position.x;
        posY = position.y;
        updatePosition();
    }

    public void updatePosition() {
        // Runs on every spring frame through MotionAnimator, so onPositionChanged is called once
        // per frame during a move.
        if (destroyed) return;

        params.x = posX;
        params.y = posY;
        if (attached) windowManager.updateViewLayout(contentView, params);
        onPositionChanged();
    }

    /**
     * With snapping the window springs to the nearer side edge; with clamping only back onto the
     * screen.
     */
    public void snapToEdge() {
        if (destroyed || (!snap && !clamp)) return;

        // With screenWidth 1080, width 200 and posX 700, the centre 800 is not below 540, so
        // snapping gives 1080 - 200 = 880. Clamping maps posX -50 to 0 and 1000 to 880. If the
        // window is wider than the screen, the bound goes negative and max gives 0.
        int x = snap ? (isInLeftHalf() ? 0 : screenWidth - width) : Math.max(0, Math.min(posX, screenWidth - width));
        int y = Math.max(0, Math.min(posY, screenHeight - height));
        // The move is animated: posX and posY change only as the springs update.
        motionAnimator.animateTo(x, y);
    }

    private void centerPivot() {
        // Dividing by 2f keeps the half pixel, so a width of 201 gives a pivot of 100.5.
        contentView.getView().setPivotX(width / 2f);
        contentView.getView().setPivotY(height / 2f);
    }

    public View inflateLayout(int layout) {
        // With attachToRoot true, the layout is added to contentView and the return value is
        // contentView, not the inflated child.
        return LayoutInflater.from(context).inflate(layout, contentView, true);
    }

    public View findView(int id) {
        return contentView.findViewById(id);
    }

    public Context getContext() {
        return context;
    }

    public Resources getResources() {
        // A null context gives null instead of throwing.
        return context != null ? context.getResources() : null;
    }

    public OverlayContent getContentView() {
        return contentView;
    }

    /**
     * The id the window was built with.
     */
    public long getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isShowWhenLocked() {
        return showWhenLocked;
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    public void setDestroyOnHide(boolean destroyOnHide) {
        this.destroyOnHide = destroyOnHide;
    }

    public void setPosX(int x) {
        posX = x;
        updatePosition();
    }

    public void setPosY(int y) {
        posY = y;
        updatePosition();
    }

    public int getPosX() {
        return posX;
    }

    public int getPosY() {
        return posY;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isInLeftHalf() {
        // Integer halves are compared. With posX 440, width 200 and a 1080-wide screen, the test
        // is 540 < 540, which is false, so an exactly centred window counts as right.
        return posX + width / 2 < screenWidth / 2;
    }

    public boolean isInTopHalf() {
        return posY + height / 2 < screenHeight / 2;
    }

    // Hooks for subclasses.

    /**
     * Inflate the layout here; called once, from initialize.
     */
    public void onCreate() {
    }

    /**
     * The content view has just been added to WindowManager.
     */
    public void onShown() {
    }

    /**
     * Called right after addView. Its boolean is ignored, as are those of onOpened,
     * isAnimatingOut, onDestroy and onApplyStyle.
     */
    public boolean onAttached() {
        return false;
    }

    /**
     * The show animation has ended.
     */
    public boolean onOpened() {
        return false;
    }

    public boolean isAnimatingOut() {
        return false;
    }

    public boolean isHideBlocked() {
        return false;
    }

    public boolean isRemoveBlocked() {
        return false;
    }

    public boolean onDestroy() {
        return true;
    }

    public void onRestoreState(Parcelable data) {
    }

    /**
     * Return true to keep the old size instead of width x height.
     */
    public boolean shouldSkipResize(int width, int height) {
        return false;
    }

    public void onSizeChanged() {
    }

    public void onPositionChanged() {
    }

    /**
     * The screen size was measured; maxWidth and maxHeight hold it and may be narrowed here.
     */
    public void onAvailableSize(Size size) {
    }

    /**
     * Return true to handle a configuration change alone.
     */
    public boolean consumeConfigChange(Configuration configuration) {
        return false;
    }

    /**
     * The display's rotation has changed.
     */
    public void onRotationChanged(int rotation) {
    }

    /**
     * Return true when the pivot for scaling has been set; otherwise it is the centre.
     */
    public boolean isPivotLocked() {
        return false;
    }

    public SpringConfig createTransition(int direction) {
        // Called once for each spring during initialize, with TRANSITION_X, TRANSITION_Y or
        // TRANSITION_SCALE; all three get rebound's default config unless overridden.
        return SpringConfig.defaultConfig;
    }

    public boolean onApplyStyle() {
        return false;
    }

    public boolean onScreenOffHook() {
        return false;
    }

    public boolean onScreenOnHook() {
        return false;
    }

    /**
     * Outside touches are requested from WindowManager only for windows built non-draggable.
     */
    public boolean onOutsideTouch(MotionEvent event) {
        return false;
    }

    /**
     * A drag starts (true) or ends (false).
     */
    public boolean setDragging(boolean dragging) {
        // Stores the flag and returns it, so the result is always the new dragging value.
        return this.dragging = dragging;
    }

    /**
     * Return false to leave the window where a drag move would put it.
     */
    public boolean onDrag(MotionEvent event) {
        return true;
    }

    /**
     * Return true to keep the window where a drag left it instead of snapping it.
     */
    public boolean isSettleBlocked() {
        return false;
    }

    /**
     * A touch that did not move: a tap.
     */
    public boolean onShortClickDefault() {
        return false;
    }

    /**
     * The view that takes the window's touches (drags and taps).
     */
    public View resolveTouchable(View view) {
        return view;
    }
}
