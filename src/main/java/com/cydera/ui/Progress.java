/*
 * A ProgressBar whose indeterminate drawable comes from IndeterminateBuilder, coloured by a
 * primary and an optional accent colour read from styled attributes. Each colour change rebuilds
 * the drawable through updateDrawable.
 */
package com.cydera.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.cydera.ui.drawables.IndeterminateBuilder;

public class Progress extends ProgressBar {

    private int primaryColor;
    private int accentColor;

    public Progress(Context context) {
        this(context, null);
    }

    public Progress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Progress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // In the layout editor the attributes are not read, and the builder's defaults are used.
        if (isInEditMode()) {
            // when it's on edit mode in Android Studio
            setIndeterminateDrawable(new IndeterminateBuilder(context)
                    .build()
            );
        } else {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.com_cydera_ui, defStyleAttr, 0);
            accentColor = typedArray.getColor(R.styleable.com_cydera_ui_coloringAccent, 0);
            primaryColor = typedArray.getColor(R.styleable.com_cydera_ui_coloringPrimary, 0);
            typedArray.recycle();
            // update the progress drawable
            updateDrawable();
        }
    }

    /**
     * The primary colour is stored as given, 0 included, and the drawable is rebuilt at once.
     */
    public Progress setPrimaryColor(int color) {
        // set the color
        primaryColor = color;
        // update the drawable
        updateDrawable();
        // return itself
        return this;
    }

    private void updateDrawable() {
        // set the color of this progress drawable
        int[] colors = new int[]{primaryColor};

        // An accent of 0, the default when the attribute is missing, yields a one-element array;
        // any other accent is added after the primary colour.
        if (accentColor != 0) {
            colors = new int[]{primaryColor, accentColor};
        }

        setIndeterminateDrawable(new IndeterminateBuilder(getContext())
                .setColors(colors)
                .build()
        );
    }
}
