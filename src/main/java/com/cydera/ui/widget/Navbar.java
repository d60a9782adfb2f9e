package com.cydera.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.cydera.ui.Image;
import com.cydera.ui.Input;
import com.cydera.ui.R;
import com.cydera.ui.drawable.Selectors;
import com.cydera.ui.util.Backgrounds;
import com.cydera.ui.util.Colors;

/**
 * Customizable toolbar
 */
public class Navbar extends Toolbar {

    protected Input input;

    protected LinearLayout actions;

    protected Image customAction;

    protected Image customOverflow;

    /**
     * Create a toolbar
     *
     * @param context Application context
     */
    public Navbar(final Context context) {
        this(context, null);
    }

    /**
     * Create a toolbar
     *
     * @param context Application context
     * @param attributes Layout attributes
     */
    public Navbar(final Context context, final AttributeSet attributes) {
        // Defaulting to toolbarStyle lets the theme's toolbar styling apply when no style is given
        // in XML.
        this(context, attributes, R.attr.toolbarStyle);
    }

    /**
     * Create a toolbar
     *
     * @param context Application context
     * @param attributes Layout attributes
     * @param style Layout style
     */
    public Navbar(final Context context, final AttributeSet attributes, final int style) {
        super(context, attributes, style);

        // view_navbar is inflated into the toolbar itself. It must contain input, actions, action
        // and overflow, or the casts below yield null.
        inflate(getContext(), R.layout.view_navbar, this);

        this.input = (Input) findViewById(R.id.input);
        this.input.setTextListener(new NavbarTextListener(this));
        this.input.setActionListener(new NavbarInputActionListener(this));

        this.actions = (LinearLayout) findViewById(R.id.actions);

        this.customAction = (Image) findViewById(R.id.action);

        this.customOverflow = (Image) findViewById(R.id.overflow);

        // Both images use a selector that is transparent (0) normally and shows black_pressed only
        // while pressed.
        Backgrounds.set(this.customAction, Selectors.createImageSelector(0,
                Colors.get(getResources(), R.color.black_pressed)));
        Backgrounds.set(this.customOverflow, Selectors.createImageSelector(0,
                Colors.get(getResources(), R.color.black_pressed)));

        this.customAction.setOnClickListener(new NavbarActionClickListener(this));

        this.customOverflow.setOnClickListener(new NavbarOverflowClickListener(this));
    }

    /**
     * Both callbacks stay null until their setters run. Null passed to a setter clears the
     * previous value.
     */
    protected NavbarActionCallback actionCallback;

    protected NavbarCallback callback;

    /**
     * Set custom action drawable
     *
     * @param drawable Drawable resource
     */
    public void setCustomActionDrawable(final Drawable drawable) {
        this.customAction.setImageDrawable(drawable);
    }

    /**
     * Get custom action view
     *
     * @return Image view
     */
    public Image getCustomAction() {
        return this.customAction;
    }

    /**
     * Set custom overflow drawable
     *
     * @param drawable Drawable resource
     */
    public void setCustomOverflowDrawable(final Drawable drawable) {
        this.customOverflow.setImageDrawable(drawable);
    }

    /**
     * Get custom overflow view
     *
     * @return Image view
     */
    public Image getCustomOverflow() {
        return this.customOverflow;
    }

    /**
     * Clear input text and show the given text as hint
     *
     * @param text Hint text
     */
    public void setText(final String text) {
        // The typed text is cleared first, because a hint only shows while the input is empty.
        this.input.setText(null);
        this.input.setHint(text);
    }

    /**
     * Return text in input
     *
     * @return Text in input
     */
    public String getText() {
        // Returns null when the input holds no text object. Otherwise the text may still be an
        // empty string.
        return this.input.getText() != null ? this.input.getText().toString() : null;
    }

    /**
     * Set navbar callback
     *
     * @param callback Navbar callback
     */
    public void setCallback(final NavbarCallback callback) {
        this.callback = callback;
    }

    /**
     * Set action callback
     *
     * @param callback Callback for action click
     */
    public void setActionCallback(final NavbarActionCallback callback) {
        this.actionCallback = callback;
    }

}
