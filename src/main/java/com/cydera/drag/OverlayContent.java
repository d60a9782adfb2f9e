/*
 * A FrameLayout root whose first child, added by inflateLayout, is treated as the window's layout.
 * Pivot setting and view lookup go through getView, so they fall back to the root while nothing is
 * inflated.
 */
package com.cydera.drag;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The root view a window adds to WindowManager; it holds the window's inflated layout.
 */
public class OverlayContent extends FrameLayout {

    public OverlayContent(Context context) {
        super(context);
    }

    /**
     * The inflated layout, or this view while nothing is inflated.
     */
    public View getView() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }

    /**
     * The inflated layout when it can hold views, otherwise null.
     */
    public ViewGroup getContainer() {
        // Comparing against this excludes the root itself, which is a ViewGroup too, so an empty
        // content view gives null.
        return getView() != this && getView() instanceof ViewGroup ? (ViewGroup) getView() : null;
    }
}
