package com.cydera.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;

public class SeekProgressDrawable extends ClipDrawable {

    private Rect bounds, outer;

    private int inset, thickness;

    public SeekProgressDrawable(Context context, ColorDrawable drawable, int inset) {
        // Clips horizontally from the start edge, so the level sets how much shows: level 5000 of
        // 10000 reveals half the width.
        super(drawable, Gravity.START, ClipDrawable.HORIZONTAL);
        this.thickness = context.getResources().getDimensionPixelSize(Dimens.seek_progress);
        this.inset = inset;
    }

    @Override
    public void draw(Canvas canvas) {
        // thickness is an int, so halving truncates. Thickness 5 gives a band from centre-2 to
        // centre+2, four pixels tall; thickness 6 gives six.
        // The band is taken from the bounds last set from outside, not from the band itself, so a
        // redraw doesn't inset it again.
        if (!getBounds().equals(bounds)) outer = copyBounds();
        this.bounds = new Rect(outer.left + inset, outer.centerY() - thickness / 2, outer.right - inset, outer.centerY() + thickness / 2);
        setBounds(bounds);
        super.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
