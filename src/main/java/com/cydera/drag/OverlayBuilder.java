/*
 * Fluent builder for an OverlayWindow. A subclass's createView makes the window as soon as the
 * builder is constructed, and each setter writes a field of that same object and returns the
 * builder for chaining. build then runs initialize and hands the window back. Because initialize
 * turns these fields into layout params, size and position, setters are meant to be called before
 * build.
 */
package com.cydera.drag;

import android.content.Context;

/**
 * Creates the window in its constructor (through createView) and writes each setting straight into
 * it; build initializes it.
 */
public abstract class OverlayBuilder {
    protected OverlayWindow window;

    public OverlayBuilder(Context context) {
        // createView runs from this superclass constructor, so a subclass builder's own fields are
        // not yet assigned when it is called.
        window = createView(context);
    }

    public abstract OverlayWindow createView(Context context);

    public OverlayWindow build() {
        // initialize copies the fields into the layout params once. A builder setter used after
        // build changes only the field until something like updatePosition or setRequestedSize
        // runs.
        window.initialize();
        return window;
    }

    /**
     * The window's id (read back through getId).
     */
    public OverlayBuilder setId(long id) {
        window.id = id;
        return this;
    }

    public OverlayBuilder setStyle(Theme style) {
        window.style = style;
        return this;
    }

    public OverlayBuilder setLifecycleListener(LifecycleListener listener) {
        window.lifecycleListener = listener;
        return this;
    }

    public OverlayBuilder setPosX(int x) {
        window.posX = x;
        return this;
    }

    public OverlayBuilder setPosY(int y) {
        window.posY = y;
        return this;
    }

    /**
     * The requested size is clamped between the minimum and the maximum, which is the screen size
     * unless onAvailableSize narrows it. For example, 2000 on a 1080-wide screen with a minimum of
     * 200 becomes 1080.
     */
    public OverlayBuilder setRequestedWidth(int width) {
        window.requestedWidth = width;
        return this;
    }

    public OverlayBuilder setRequestedHeight(int height) {
        window.requestedHeight = height;
        return this;
    }

    public OverlayBuilder setMinWidth(int width) {
        window.minWidth = width;
        return this;
    }

    public OverlayBuilder setMinHeight(int height) {
        window.minHeight = height;
        return this;
    }

    /**
     * With both snap and clamp set, snap wins in snapToEdge and the window goes to the nearer side
     * edge.
     */
    public OverlayBuilder setSnapToEdge(boolean snap) {
        window.snap = snap;
        return this;
    }

    public OverlayBuilder setClampToEdge(boolean clamp) {
        window.clamp = clamp;
        return this;
    }

    public OverlayBuilder setInstantShow(boolean instantShow) {
        window.instantShow = instantShow;
        return this;
    }

    public OverlayBuilder setAutoShow(boolean autoShow) {
        window.autoShow = autoShow;
        return this;
    }

    public OverlayBuilder setDestroyOnHide(boolean destroyOnHide) {
        window.destroyOnHide = destroyOnHide;
        return this;
    }

    public OverlayBuilder setFocusable(boolean focusable) {
        window.focusable = focusable;
        return this;
    }

    public OverlayBuilder setKeepScreenOn(boolean keepScreenOn) {
        window.keepScreenOn = keepScreenOn;
        return this;
    }

    public OverlayBuilder setShowWhenLocked(boolean showWhenLocked) {
        window.showWhenLocked = showWhenLocked;
        return this;
    }

    public OverlayBuilder setHardwareAccelerated(boolean hardwareAccelerated) {
        window.hardwareAccelerated = hardwareAccelerated;
        return this;
    }

    public OverlayBuilder setDraggable(boolean draggable) {
        window.draggable = draggable;
        return this;
    }
}
