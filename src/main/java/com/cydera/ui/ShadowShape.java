/*
 * A Shape that fills a round rectangle or an oval with its own anti-aliased paint, whose shadow
 * layer holds the radius, offsets and colour. The paint passed to draw is ignored. The shape is
 * inset from the canvas edges by the shadow radius plus one pixel, and on the right and bottom
 * also by the offsets.
 */
package com.cydera.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

public class ShadowShape extends Shape {

    private RectF bounds;
    private Paint shapePaint;
    private int shapeType;
    private int cornerRadius;
    private int shadowRadius;
    private int shadowDx;
    private int shadowDy;

    public ShadowShape() {
        this.shapePaint = new Paint();
        shapePaint.setAntiAlias(true);
        shapePaint.setStyle(Paint.Style.FILL);
        this.bounds = new RectF();
    }

    public void setShapeType(int type) {
        this.shapeType = type;
    }

    public void setColor(int color) {
        shapePaint.setColor(color);
    }

    public void setShadowParams(int radius, int dx, int dy, int shadowColor) {
        this.shadowRadius = radius;
        this.shadowDx = dx;
        this.shadowDy = dy;
        shapePaint.setShadowLayer(radius, dx, dy, shadowColor);
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {

        // With a 100 by 80 canvas, radius 8, dx 2 and dy 4, the bounds run from 9, 9 to 89, 67.
        bounds.set(
                shadowRadius + 1,
                shadowRadius + 1,
                canvas.getWidth() - 1 - shadowRadius - shadowDx,
                canvas.getHeight() - 1 - shadowRadius - shadowDy
        );

        // Type 0 is a rectangle with cornerRadius corners; any other value draws an oval.
        if(shapeType == 0)
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, shapePaint);
        else
            canvas.drawOval(bounds, shapePaint);
    }
}
