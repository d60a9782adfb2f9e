package com.cydera.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;

/**
 * A horizontal ClipDrawable whose band is centred at a given thickness and inset at each side.
 * Unlike SeekProgressDrawable, it takes the thickness directly rather than from a dimension
 * resource.
 */
public class InsetClipDrawable extends ClipDrawable {

    private Rect bounds, outer;

    private int inset, thickness;

    public InsetClipDrawable(ColorDrawable drawable, int thickness, int inset) {
        super(drawable, Gravity.START, ClipDrawable.HORIZONTAL);
        this.thickness = thickness;
        this.inset = inset;
    }

    @Override
    public void draw(Canvas canvas) {
        // Integer halving: thickness 3 gives centre-1 to centre+1, a two-pixel band, while an even
        // thickness keeps its full height.
        // The band is taken from the bounds last set from outside, not from the band itself, so a
        // redraw doesn't inset it again.
        if (!getBounds().equals(bounds)) outer = copyBounds();
        this.bounds = new Rect(outer.left + inset, outer.centerY() - thickness / 2, outer.right - inset, outer.centerY() + thickness / 2);
        setBounds(bounds);
        super.draw(canvas);
    }

    /**
     * Only the colour filter is ignored here. setAlpha is not overridden, so ClipDrawable's
     * inherited handling applies.
     */
    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

}
