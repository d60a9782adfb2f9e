/*
 * An OverlayWindow subclass that adds only an overlap fraction and three abstract callbacks, so
 * every concrete anchor must implement all three.
 */
package com.cydera.drag;

import android.content.Context;

/**
 * A window others dock to; docks relay their lifecycle to it.
 */
public abstract class AnchorView extends OverlayWindow {
    /**
     * The part of the anchor's width a dock beside it may overlap.
     */
    protected float edgeFraction;

    public AnchorView(Context context) {
        super(context);
    }

    public abstract void onAnimatingOut();

    public abstract void onHideBlocked();

    public abstract void onRemoveBlocked();
}
