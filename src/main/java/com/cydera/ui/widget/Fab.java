package com.cydera.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.cydera.ui.AttrIds;
import com.cydera.ui.Ids;
import com.cydera.ui.Image;
import com.cydera.ui.LayoutRes;

public class Fab extends FrameLayout {

    protected Image icon;
    protected com.c.a.i scaleAnim, slideAnim;

    public Fab(Context context) {
        this(context, null);
    }

    public Fab(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public Fab(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inflate(context, LayoutRes.view_fab, this);
        icon = (Image) findViewById(Ids.image);
        // Setup spring physics
        scaleAnim = com.c.a.o.d().b()
                .a(1.0).a(true)
                .a(new com.c.a.l(700.0, 35.0))
                .a(new FabScaleListener(this));
        slideAnim = com.c.a.o.d().b()
                .a(getTranslationY())
                .a(new com.c.a.l(700.0, 35.0))
                .a(new FabTranslationListener(this));
        final TypedArray a = getContext().obtainStyledAttributes(attributeSet, AttrIds.com_cydera_ui, defStyleAttr, 0);
        setIcon(a.getDrawable(AttrIds.com_cydera_ui_image));
        // This runs after setIcon because the tint applies only to the drawable present at that
        // moment. A later setIcon loses it.
        setIconTint(a.getColor(AttrIds.com_cydera_ui_coloringPrimary, 0));
        setBackgroundColoring(a.getColor(AttrIds.com_cydera_ui_coloringBackground, 0));
        a.recycle();
    }

    public Fab setIcon(Drawable icon) {
        this.icon.setImageDrawable(icon); return this;
    }

    /**
     * A color of 0 or a missing drawable leaves the icon untouched. mutate keeps the filter off
     * other users of the same drawable.
     */
    public Fab setIconTint(int icon) {
        if (this.icon.getDrawable() != null && icon != 0)
            this.icon.getDrawable().mutate().setColorFilter(icon, PorterDuff.Mode.MULTIPLY);
        return this;
    }

    public Fab setBackgroundColoring(int icon) {
        this.icon.setColoringBackground(icon); return this;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float x = event.getX(), y = event.getY();
        // getAction is not masked, so pointer-indexed multi-touch actions match no case and return
        // false. Handled actions return true to keep receiving the gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scaleAnim.b(0.8f);
                return true;
            case MotionEvent.ACTION_UP:
                scaleAnim.b(1);
                // A click fires only when the finger lifts inside the bounds, edges included.
                // Lifting outside restores the scale without clicking.
                if (x >= 0 && y >= 0 && x <= getWidth() && y <= getHeight()) {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                scaleAnim.b(1);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Sliding out of bounds calls b(1) and sliding back calls b(0.8f), matching the up
                // and down values.
                if (!(x >= 0 && y >= 0 && x <= getWidth() && y <= getHeight()))
                    scaleAnim.b(1);
                else scaleAnim.b(0.8f);
                return true;
        }
        return false;
    }

    public Fab setHidden(boolean animated) {
        // The offset is layout height plus bottom margin, e.g. 56px + 16px = 72px below rest.
        // Layout params must be MarginLayoutParams or the cast throws, and the height must be an
        // exact pixel size.
        if (animated)
            slideAnim.a(getTranslationY())
                    .b(getLayoutParams().height +
                            ((MarginLayoutParams)
                                    getLayoutParams()).bottomMargin
                    );
        else setTranslationY(getLayoutParams().height +
                ((MarginLayoutParams) getLayoutParams()).bottomMargin
        );
        return this;
    }

    public Fab setShown(boolean animated) {
        // 0 is the resting translation that setHidden's offset is measured from.
        if (animated) slideAnim.a(getTranslationY()).b(0);
        else setTranslationY(0);
        return this;
    }

}
