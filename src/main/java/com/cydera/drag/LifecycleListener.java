/*
 * finishShow calls onShow once the show completes, and finishHide calls onClose after the view is
 * removed.
 */
package com.cydera.drag;

/**
 * Told when a window has come in and when it has gone (hidden).
 */
public interface LifecycleListener {
    void onShow(OverlayWindow window);

    void onClose(OverlayWindow window);
}
