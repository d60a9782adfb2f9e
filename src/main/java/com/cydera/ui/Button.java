/*
 * Text styled as a single-line, bold, all-caps, centered button, with padding and minimum width
 * taken from Dimens. Its background is a selector drawable built from coloringBackground and
 * coloringSelector and shaped by buttonType. Each of the three setters stores its value and
 * rebuilds the background, so the constructor builds it three times, once per attribute.
 */
package com.cydera.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import com.cydera.ui.drawable.DrawableHelper;
import com.cydera.ui.util.BackgroundHelper;

public class Button extends Text {

    /**
     * 0 gives a plain selector and 1 a selector with Dimens.radius corners. Any other value leaves
     * the current background untouched.
     */
    protected int buttonType;

    protected int coloringBackground;
    protected int coloringSelector;

    public Button(Context context) {
        this(context, null);
    }

    public Button(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Button(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setClickable(true);
        setPadding(getResources().getDimensionPixelSize(Dimens.padding_m), getResources().getDimensionPixelSize(Dimens.padding_m),
                getResources().getDimensionPixelSize(Dimens.padding_m), getResources().getDimensionPixelSize(Dimens.padding_m));
        setMinWidth(getResources().getDimensionPixelSize(Dimens.button_min_width));
        setGravity(Gravity.CENTER);
        // Text that is too long is cut with an ellipsis at the end of its single line instead of
        // wrapping.
        setEllipsize(TextUtils.TruncateAt.END);
        setSingleLine();
        setAllCaps(true);

        setTypeface(null, Typeface.BOLD);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.com_cydera_ui, defStyleAttr, 0);

        setButtonType(a.getInteger(R.styleable.com_cydera_ui_buttonType, 0));
        // Unset colors read as 0, a fully transparent color int, and are passed to the selector as
        // they are.
        setColoringBackground(a.getColor(R.styleable.com_cydera_ui_coloringBackground, 0));
        setColoringSelector(a.getColor(R.styleable.com_cydera_ui_coloringSelector, 0));

        a.recycle();
    }

    @Override
    public Text tintBackground(int color) {
        return setColoringBackground(color);
    }

    public Button setButtonType(int type) {
        this.buttonType = type;

        applyShape();

        return this;
    }

    public Button setColoringBackground(int color) {
        coloringBackground = color;

        applyShape();

        return this;
    }

    public Button setColoringSelector(int color) {
        this.coloringSelector = color;

        applyShape();

        return this;
    }

    private void applyShape() {
        // Reads all three fields, so during the constructor the first setters build with the
        // others still 0; the later setters then rebuild.
        switch (buttonType) {
            case 0:
                BackgroundHelper.setBackground(this, DrawableHelper.createSelector(coloringBackground, coloringSelector));
                break;
            case 1:
                BackgroundHelper.setBackground(this, DrawableHelper.createRoundedSelector(getResources().getDimensionPixelSize(Dimens.radius),
                        coloringBackground, coloringSelector));
                break;
        }
    }

}
