/*
 * A grid of color swatches backed by a ColoringAdapter. It uses auto-fit columns that stretch to
 * fill the width, and it draws a pressed selector on top. Item clicks go to a
 * ColorItemClickListener that gets this grid. setColumnWidth keeps the adapter's item size equal
 * to the column width.
 */
package com.cydera.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridView;

import com.cydera.ui.R;
import com.cydera.ui.drawable.DrawableHelper;
import com.cydera.ui.util.ColorResources;

public class Colors extends GridView {

    protected int columnWidth;
    protected ColoringSelectedListener listener;
    protected ColoringAdapter adapter;

    public Colors(Context context) {
        this(context, null);
    }

    public Colors(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public Colors(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        adapter = new ColoringAdapter(context);
        setOnItemClickListener(new ColorItemClickListener(this));
        setAdapter(adapter);
        setNumColumns(AUTO_FIT);
        setStretchMode(STRETCH_COLUMN_WIDTH);
        setGravity(Gravity.CENTER);
        setDrawSelectorOnTop(true);
        setSelector(
                DrawableHelper.createGridSelector(0,
                ColorResources.getColorCompat(getResources(), R.color.black_pressed))
        );
        // columnWidth is whatever setColumnWidth stored while the superclass constructor ran, or 0
        // if it was not called.
        adapter.setItemSize(columnWidth);
    }

    @Override
    public void setColumnWidth(int width) {
        super.setColumnWidth(width);
        this.columnWidth = width;
        // The adapter is null until this constructor creates it, so earlier calls only record the
        // width.
        if (adapter != null) adapter.setItemSize(width);
    }

    public Colors setOnColorSelected(ColoringSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Passes the id to the adapter's removeColor.
     */
    public void select(int id) {
        adapter.removeColor(id);
    }

}
