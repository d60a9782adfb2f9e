/*
 * A FrameLayout whose background is a ShadowShape, which is a filled round rectangle or oval with
 * a paint shadow, and whose padding keeps children inside that shape. In software mode the
 * ShapeDrawable itself is the background. In hardware mode onSizeChanged renders it into a bitmap
 * of the view's size, so setFillColor and setShadowParams re-run onSizeChanged to refresh it.
 */
package com.cydera.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.cydera.ui.util.BackgroundHelper;

public class Shadow extends FrameLayout {

    private ShapeDrawable shadowDrawable;
    private ShadowShape shadowShape;
    private int layerType;

    public Shadow(Context context) {
        this(context, null);
    }

    public Shadow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Shadow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // read the attributes
        TypedArray typedArray = this.getContext()
                .obtainStyledAttributes(attrs, R.styleable.com_cydera_ui, defStyleAttr, 0);
        // 0, the default, selects a software layer and 1 a hardware layer; any other value leaves
        // the layer type alone and keeps the drawable as background.
        layerType = typedArray.getInt(R.styleable.com_cydera_ui_shadowLayer, 0);

        // Type 0 draws a round rectangle and any other value an oval; all other attributes default
        // to 0.
        int type = typedArray.getInt(R.styleable.com_cydera_ui_shadowType, 0);
        int color = typedArray.getColor(R.styleable.com_cydera_ui_coloringPrimary, 0);
        int shadowColor = typedArray.getColor(R.styleable.com_cydera_ui_shadowColor, 0);

        int shadowRadius = typedArray.getDimensionPixelSize(R.styleable.com_cydera_ui_shadowRadius, 0);
        int shadowDx = typedArray.getDimensionPixelSize(R.styleable.com_cydera_ui_shadowDx, 0);
        int shadowDy = typedArray.getDimensionPixelSize(R.styleable.com_cydera_ui_shadowDy, 0);
        int corners = typedArray.getDimensionPixelSize(R.styleable.com_cydera_ui_shadowCorners, 0);

        typedArray.recycle();

        // create shape drawable
        shadowShape = new ShadowShape();
        // Padding is the shadow radius on each side, plus the offsets on the right and bottom,
        // matching the insets ShadowShape draws within; for an oval the top shrinks by dy. With
        // radius 8, dx 2 and dy 4 the padding is 8, 8, 10, 12, or 8, 4, 10, 12 for an oval.
        shadowShape.setShapeType(type);

        // set the color
        shadowShape.setColor(color);

        // set the corner radius
        shadowShape.setCornerRadius(corners);

        // set the shadow attributes of the shape
        shadowShape.setShadowParams(shadowRadius, shadowDx, shadowDy, shadowColor);

        // create shape instantly
        shadowDrawable = new ShapeDrawable(shadowShape);

        // software rendering
        if (layerType == 0)
            setLayerType(View.LAYER_TYPE_SOFTWARE, shadowDrawable.getPaint());

        // hardware rendering
        if (layerType == 1)
            setLayerType(View.LAYER_TYPE_HARDWARE, shadowDrawable.getPaint());

        // add padding to make everything inside this padding
        setPadding(shadowRadius, shadowRadius, shadowRadius + shadowDx, shadowRadius + shadowDy);

        // make padding overlapping the circle
        if (type == 1)
            setPadding(shadowRadius, shadowRadius - shadowDy, shadowRadius + shadowDx, shadowRadius + shadowDy);
        // set the background
        BackgroundHelper.setBackground(this, shadowDrawable);
    }

    /**
     * Invalidating makes the shape redraw with the new paint; with a hardware layer the bitmap is
     * drawn again.
     */
    public Shadow setFillColor(int color) {
        shadowShape.setColor(color);
        shadowDrawable.invalidateSelf();
        if (layerType == 1) onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        return this;
    }

    public Shadow setShadowParams(int radius, int dx, int dy, int color) {
        shadowShape.setShadowParams(radius, dx, dy, color);
        shadowDrawable.invalidateSelf();
        // The padding set in the constructor stays as it is; only the drawn shape follows the new
        // radius and offsets.
        if (layerType == 1) onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        return this;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only hardware mode replaces the background, and the ShapeDrawable is then drawn once per
        // call rather than by the view.
        if (layerType == 1) try {
            // Bitmap.createBitmap throws for a zero width or height, so such a size lands in the
            // catch and leaves no background.
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            if (shadowDrawable != null) {
                // draw the shadow into bitmap manually
                shadowDrawable.setBounds(0, 0, w, h);
                // ShadowShape sizes itself from the canvas, here the bitmap, so the shape spans
                // the whole view.
                shadowDrawable.draw(new Canvas(bitmap));
                BackgroundHelper.setBackground(this, new BitmapDrawable(getResources(), bitmap));
            }
        } catch (Exception e) {
            BackgroundHelper.setBackground(this, null);
        }
    }
}
