/*
 * Draws the same inset, vertically centred bar as SeekTrackDrawable. Here the bar's height comes
 * from the seek_background dimension rather than from a size passed by the caller.
 */
package com.cydera.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class SeekBackgroundDrawable extends Drawable {

    private Paint paint;

    private float size;

    private float inset;

    public SeekBackgroundDrawable(Context context, int color, float inset) {
        // getDimensionPixelSize returns a whole pixel count, stored as a float. An odd height
        // therefore straddles the centre on half pixels.
        this.size = context.getResources().getDimensionPixelSize(Dimens.seek_background);
        this.inset = inset;

        paint = new Paint();
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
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
