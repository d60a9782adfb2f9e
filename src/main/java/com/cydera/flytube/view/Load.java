/*
 * Inflates view_load into itself, finds its Progress child, and colors it from the coloringPrimary
 * attribute. setProgressColor can recolor it later and returns this for chaining.
 */
package com.cydera.flytube.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cydera.flytube.R;
import com.cydera.ui.Progress;

/**
 * Progress indicator whose color comes from the com_cydera_ui attributes, black when unset.
 */
public class Load extends FrameLayout {

    private Progress progressBar;

    public Load(Context context) {
        this(context, null);
    }

    public Load(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Load(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.view_load, this);

        // Must run after inflate, since the Progress lives in the inflated layout.
        progressBar = (Progress) findViewById(R.id.progress);

        // The attribute array is read once for the color and recycled right after.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.com_cydera_ui, defStyleAttr, 0);

        setProgressColor(a.getColor(R.styleable.com_cydera_ui_coloringPrimary, Color.BLACK));

        a.recycle();
    }

    public Load setProgressColor(int color) {
        progressBar.setPrimaryColor(color);
        return this;
    }

}
