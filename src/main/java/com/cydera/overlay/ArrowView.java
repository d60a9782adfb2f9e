/*
 * A view that fills a right-angled triangle, with its right angle in the corner given by its
 * FrameLayout gravity. It serves as the drag handle for ResizeOverlay. setGravity writes that
 * gravity into the view's layout params and setColor sets the paint colour. Both invalidate, so
 * onDraw rebuilds the path from the current gravity and size.
 */
package com.cydera.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

@SuppressWarnings("unused")
public class ArrowView extends View {
    private Paint paint;
    private Path path;

    public ArrowView(Context context) {
        super(context);
        path = new Path();
        paint = new Paint();

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Until setColor is called the triangle is fully transparent, although it is still laid
        // out and can still be touched.
        paint.setColor(Color.TRANSPARENT);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * Without layout params, such as before the view is added to a parent, the gravity is dropped
     * and onDraw draws nothing.
     */
    public void setGravity(int gravity) {
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();

        if (params != null) {
            params.gravity = gravity;
            setLayoutParams(params);
        }

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getLayoutParams() != null) {
            path.reset();

            // The comparison uses the full gravity value. Only the four exact corner combinations
            // give a path, and any other value draws an empty path.
            switch (((FrameLayout.LayoutParams) getLayoutParams()).gravity) {
                case Gravity.TOP | Gravity.START:
                    path.moveTo(0, 0);
                    path.lineTo(getWidth(), 0);
                    path.lineTo(0, getHeight());
                    path.close();
                    break;
                case Gravity.TOP | Gravity.END:
                    path.moveTo(0, 0);
                    path.lineTo(getWidth(), 0);
                    path.lineTo(getWidth(), getHeight());
                    path.close();
                    break;
                case Gravity.BOTTOM | Gravity.START:
                    // Bottom-start triangle: corners top-left, bottom-right and bottom-left, so
                    // the hypotenuse runs from top-left to bottom-right.
                    path.moveTo(0, 0);
                    path.lineTo(getWidth(), getHeight());
                    path.lineTo(0, getHeight());
                    path.close();
                    break;
                case Gravity.BOTTOM | Gravity.END:
                    path.moveTo(getWidth(), 0);
                    path.lineTo(getWidth(), getHeight());
                    path.lineTo(0, getHeight());
                    path.close();
                    break;
            }

            canvas.drawPath(path, paint);
        }
    }
}
