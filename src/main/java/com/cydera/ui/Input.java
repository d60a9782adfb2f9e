/*
 * An EditText that reports text changes, editor actions, deletions and focus changes to optional
 * callbacks held in three fields. Helper objects created in the constructor, plus a
 * FilteredInputConnection made for each keyboard connection, read those fields on every event. A
 * callback set later is therefore picked up without re-registering anything. Styled attributes
 * choose an optional background drawable and a multiply tint.
 */
package com.cydera.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class Input extends EditText {

    protected TextChangeCallback textListener;
    protected EditorActionCallback actionListener;
    protected FocusCallback focusListener;

    public Input(Context context) {
        this(context, null);
    }

    public Input(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public Input(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        addTextChangedListener(new InputTextWatcher(this));
        setOnEditorActionListener(new InputEditorListener(this));

        // load the styled attributes
        TypedArray typedArray = this.getContext()
                .obtainStyledAttributes(attrs, R.styleable.com_cydera_ui, defStyleAttr, 0);

        // A style of 0, the default, keeps the theme background; the tint then applies to
        // whichever background is in place.
        setBackgroundStyle(typedArray.getInt(R.styleable.com_cydera_ui_input, 0));
        setBackgroundFilter(typedArray.getColor(R.styleable.com_cydera_ui_coloringBackground, 0));

        typedArray.recycle();
    }

    public Input setActionListener(EditorActionCallback valueCallback) {
        this.actionListener = valueCallback;
        return this;
    }

    public Input setBackgroundFilter(int color) {
        // Colour 0 means no tint; mutate keeps the filter off other views that share the same
        // drawable state.
        if (color != 0)
            getBackground().mutate().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        return this;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return new FilteredInputConnection(this, super.onCreateInputConnection(outAttrs), true);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focusListener != null) {
            if (focused) focusListener.onFocusGained();
            else focusListener.onFocusLost();
        }
    }

    public Input setBackgroundStyle(int style) {
        // Only style 1 maps to a drawable; any other value leaves the background untouched.
        switch (style) {
            case 1: setBackgroundResource(R.drawable.selector_input);
        }
        return this;
    }

    @Override
    public void setBackgroundResource(int resid) {
        // Setting a background resource can replace the padding with the drawable's own, so the
        // current padding is saved and put back afterwards.
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();
        super.setBackgroundResource(resid);
        setPadding(left, top, right, bottom);
    }

}
