/*
 * A floating action button with an icon and two rebound springs. scaleAnim shrinks the button
 * while it is pressed, and slideAnim moves it off the screen and back. Spring updates go to
 * FabScaleListener and FabTranslationListener, which get this view. onTouchEvent handles presses
 * itself and calls performClick only when the finger is lifted inside the bounds. setHidden and
 * setShown move the button instantly or animate from its current translation.
 */
package com.cydera.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.cydera.ui.R;
import com.cydera.ui.Ids;
import com.cydera.ui.Image;

public class Fab extends FrameLayout {

    protected Image icon;
    protected com.facebook.rebound.Spring scaleAnim, slideAnim;

    public Fab(Context context) {
        this(context, null);
    }

    public Fab(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public Fab(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inflate(context, R.layout.view_fab, this);
        icon = (Image) findViewById(Ids.image);
        // Setup spring physics
        scaleAnim = com.facebook.rebound.SpringSystem.create().createSpring()
                .setCurrentValue(1.0).setOvershootClampingEnabled(true)
                .setSpringConfig(new com.facebook.rebound.SpringConfig(700.0, 35.0))
                .addListener(new FabScaleListener(this));
        // Starts from the current translation so the first slide does not jump.
        slideAnim = com.facebook.rebound.SpringSystem.create().createSpring()
                .setCurrentValue(getTranslationY())
                .setSpringConfig(new com.facebook.rebound.SpringConfig(700.0, 35.0))
                .addListener(new FabTranslationListener(this));
        final TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.com_cydera_ui, defStyleAttr, 0);
        setIcon(a.getDrawable(R.styleable.com_cydera_ui_image));
        // A color of 0 means no tint, since setIconTint ignores 0. The same holds for an absent
        // attribute.
        setIconTint(a.getColor(R.styleable.com_cydera_ui_coloringPrimary, 0));
        setBackgroundColoring(a.getColor(R.styleable.com_cydera_ui_coloringBackground, 0));
        a.recycle();
    }

    public Fab setIcon(Drawable icon) {
        this.icon.setImageDrawable(icon); return this;
    }

    public Fab setIconTint(int color) {
        // The tint is skipped when there is no drawable or the color is 0. mutate() keeps the
        // filter off other users of the same drawable.
        if (this.icon.getDrawable() != null && color != 0)
            this.icon.getDrawable().mutate().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        return this;
    }

    public Fab setBackgroundColoring(int color) {
        this.icon.setColoringBackground(color); return this;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The coordinates are relative to this view, so the bounds checks below compare them with
        // 0 and the view's size.
        final float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scaleAnim.setEndValue(0.8f);
                // Returning true on the press is what makes the following MOVE and UP events
                // arrive here.
                return true;
            case MotionEvent.ACTION_UP:
                scaleAnim.setEndValue(1);
                // A click happens only if the finger is lifted inside the view. With a width of
                // 56, a release at x = 60 only restores the scale.
                if (x >= 0 && y >= 0 && x <= getWidth() && y <= getHeight()) {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                scaleAnim.setEndValue(1);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Sliding out of bounds sets end value 1 and sliding back 0.8f, matching the up
                // and down values.
                if (!(x >= 0 && y >= 0 && x <= getWidth() && y <= getHeight()))
                    scaleAnim.setEndValue(1);
                else scaleAnim.setEndValue(0.8f);
                return true;
        }
        // Other actions are not consumed and pass on to other handlers.
        return false;
    }

    public Fab setHidden(boolean animated) {
        // The hide offset is the layout height plus the bottom margin, for example 56 + 16 = 72 px
        // down. The layout params must be MarginLayoutParams, and the height must be a pixel size.
        // WRAP_CONTENT (-2) or MATCH_PARENT (-1) would be used as that number.
        if (animated)
            slideAnim.setCurrentValue(getTranslationY())
                    .setEndValue(getLayoutParams().height +
                            ((MarginLayoutParams)
                                    getLayoutParams()).bottomMargin
                    );
        else setTranslationY(getLayoutParams().height +
                ((MarginLayoutParams) getLayoutParams()).bottomMargin
        );
        return this;
    }

    public Fab setShown(boolean animated) {
        // An animated show starts from the current translation, so an interrupted hide turns
        // around smoothly.
        if (animated) slideAnim.setCurrentValue(getTranslationY()).setEndValue(0);
        else setTranslationY(0);
        return this;
    }

}
