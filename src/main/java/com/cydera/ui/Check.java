/*
 * CheckBox whose box is the selector_check drawable, tinted by multiplying with coloringPrimary,
 * which is black when unset.
 */
package com.cydera.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.cydera.ui.util.DrawableUtils;

public class Check extends CheckBox {

    public Check(Context context) {
        this(context, null);
    }

    public Check(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Check(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Sets the untinted drawable first; setColoringPrimary below replaces it with a tinted
        // copy.
        setButtonDrawable(R.drawable.selector_check);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.com_cydera_ui, defStyleAttr, 0);

        setColoringPrimary(a.getColor(R.styleable.com_cydera_ui_coloringPrimary, Color.BLACK));

        a.recycle();
    }

    public Check setColoringPrimary(int color){
        // Loads the drawable again on each call and mutates it, so the filter doesn't reach other
        // users of the resource's shared state. MULTIPLY keeps the shading: white areas take the
        // full color and black stays black.
        Drawable drawable = DrawableUtils.getDrawableCompat(getResources(), R.drawable.selector_check);
        drawable.mutate().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        setButtonDrawable(drawable);

        return this;
    }

}
