/*
 * Lays out tab views in a row and draws two things under them: a baseline across the full width
 * and an indicator bar under the selected tab. TabPageListener sets the current page and the
 * fraction scrolled through setScrollPosition. onDraw then interpolates the indicator between that
 * tab and the next one.
 */
package com.cydera.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class TabStrip extends LinearLayout {

    /**
     * Index of the tab the indicator starts from, and the fraction, from 0 to 1, of the way to the
     * next tab.
     */
    protected int selectedPosition;
    protected float positionOffset;

    protected int indicatorHeight;
    protected int baselineHeight;

    protected Paint basePaint;
    protected Paint indicatorPaint;

    public TabStrip(Context context) {
        this(context, null);
    }

    public TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw unless this flag is cleared.
        setWillNotDraw(false);
        basePaint = new Paint();
        indicatorPaint = new Paint();
    }

    public TabStrip setIndicatorHeight(int height) {
        indicatorHeight = height;
        invalidate();
        return this;
    }

    public TabStrip setBaselineHeight(int height) {
        baselineHeight = height;
        invalidate();
        return this;
    }

    public TabStrip setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
        return this;
    }

    /**
     * Only stores the values and redraws; no range check is done here.
     */
    public void setScrollPosition(int position, float positionOffset) {
        this.selectedPosition = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();

        if (childCount > 0) {
            View selectedChild = getChildAt(selectedPosition);
            int left = selectedChild.getLeft();
            int right = selectedChild.getRight();

            // Interpolates only when moving toward a next tab that exists. For example, tab 0
            // spanning 0 to 100, tab 1 spanning 100 to 250 and an offset of 0.4 give left 40 and
            // right 160.
            if (positionOffset > 0 && selectedPosition < (getChildCount() - 1)) {
                View nextChild = getChildAt(selectedPosition + 1);
                left = (int) (positionOffset * nextChild.getLeft() + (1.0f - positionOffset) * left);
                right = (int) (positionOffset * nextChild.getRight() + (1.0f - positionOffset) * right);
            }

            canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
        }

        // Drawn after the indicator, so where the two overlap at the bottom, the baseline paints
        // over the indicator.
        canvas.drawRect(0, height - baselineHeight, getWidth(), height, basePaint);
    }
}
