/*
 * Builds a spinning-arc progress drawable sized from the screen density. ProgressBar drives the
 * drawable through its level. draw converts that level into a turn, a sweep and a start angle,
 * picks one colour per turn, and strokes a round-capped arc centred in the bounds.
 */
package com.cydera.ui.drawables;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Builds an indeterminate progress drawable: a spinning arc that grows and shrinks once per turn
 * and takes the next colour at every turn.
 */
public class IndeterminateBuilder {

    private final Context context;
    /**
     * Defaults to one black colour; the array needs at least one entry, because draw indexes it by
     * turn modulo its length.
     */
    private int[] colors = new int[]{Color.BLACK};

    public IndeterminateBuilder(Context context) {
        this.context = context;
    }

    public IndeterminateBuilder setColors(int[] colors) {
        // The array is kept as given, so later changes to it reach every drawable built from it.
        this.colors = colors;
        return this;
    }

    public Drawable build() {
        float density = context.getResources().getDisplayMetrics().density;
        // 48 dp square with a 4 dp stroke; at density 2.0 that is 96 pixels with an 8-pixel
        // stroke.
        return new ArcDrawable(colors, (int) (48 * density), 4 * density);
    }

    /**
     * ProgressBar animates a non-Animatable indeterminate drawable through its level, 0 to 10000
     * over each cycle; one cycle is four turns here.
     */
    private static class ArcDrawable extends Drawable {

        private static final int TURNS = 4;

        private final int[] colors;
        private final int size;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();
        private int alpha = 255;

        ArcDrawable(int[] colors, int size, float stroke) {
            this.colors = colors;
            this.size = size;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(stroke);
        }

        @Override
        public void draw(Canvas canvas) {
            // The level is multiplied as an int before the float division. Level 3000 gives 12000
            // / 10000 = 1.2, so the turn is 1 and the fraction is 0.2.
            float progress = getLevel() * TURNS / 10000f;
            int turn = (int) progress;
            float fraction = progress - turn;
            // The sweep grows from 30 degrees at the start of a turn to 270 at mid-turn and
            // shrinks back; at fraction 0.2, sin(0.2π) is about 0.588, giving about 171.
            float sweep = 30f + 240f * (float) Math.sin(Math.PI * fraction);
            // The fraction is counted twice, once inside progress and once more, so the head moves
            // faster within a turn, and -90 starts the arc at the top. At progress 1.2: 432 + 72 -
            // 90 = 414 degrees.
            float start = 360f * progress + 360f * fraction - 90f;

            // Insetting by half the stroke width keeps the stroke inside the bounds, and the arc
            // is a circle on the shorter side.
            float inset = paint.getStrokeWidth() / 2f;
            float side = Math.min(getBounds().width(), getBounds().height()) - 2 * inset;
            oval.set(getBounds().centerX() - side / 2f, getBounds().centerY() - side / 2f,
                    getBounds().centerX() + side / 2f, getBounds().centerY() + side / 2f);

            // With two colours, turn 1 picks index 1. Levels below 10000 give turns 0 to 3, and
            // level 10000 gives turn 4, which wraps through the modulo.
            paint.setColor(colors[turn % colors.length]);
            // Scales the colour's own alpha by the drawable's alpha: a colour at 128 stays 128
            // with alpha 255 and becomes 64 with alpha 128.
            paint.setAlpha(Color.alpha(paint.getColor()) * alpha / 255);
            canvas.drawArc(oval, start, sweep, false, paint);
        }

        @Override
        protected boolean onLevelChange(int level) {
            // Returning true reports that the appearance changed, and invalidateSelf schedules the
            // redraw for the new level.
            invalidateSelf();
            return true;
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            this.alpha = alpha;
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT because the arc covers only part of its bounds.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
