/*
 * Paints a solid horizontal bar across its bounds. The bar is inset by inset pixels at each end
 * and is size pixels tall, centred on the vertical middle of the bounds.
 */
package com.cydera.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class SeekTrackDrawable extends Drawable {

    private Paint paint;

    private float size;

    private float inset;

    public SeekTrackDrawable(int size, int color, float inset) {
        this.size = size;
        this.inset = inset;

        paint = new Paint();
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        // size is a float, so halving keeps fractions. With bounds 0,0,100,40, size 5 and inset 8,
        // the rectangle runs from (8, 17.5) to (92, 22.5).
        canvas.drawRect(getBounds().left + inset, getBounds().centerY() - size / 2, getBounds().right - inset, getBounds().centerY() + size / 2, paint);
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
