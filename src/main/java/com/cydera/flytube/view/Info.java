/*
 * Composite view inflated from view_info, whose setters fill its parts and return the view for
 * chaining. String setters hide their part when given null, and resource setters always show it.
 * Clicks on the action button go through ClickHandler to whatever ActionListener is held in
 * actionListener at that moment.
 */
package com.cydera.flytube.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cydera.flytube.R;
import com.cydera.ui.Button;
import com.cydera.ui.Image;
import com.cydera.ui.Text;

/**
 * Row of image, bold title, subtitle and action button, filled from the com_cydera_ui
 * attributes.
 */
public class Info extends FrameLayout {

    private Image image;
    private Text title;
    private Text subtitle;
    private Button actionButton;

    /**
     * Package-private so ClickHandler can read it on each click. While it is null, clicks are
     * ignored.
     */
    ActionListener actionListener;

    public Info(Context context) {
        this(context, null);
    }

    public Info(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Info(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates view_info into this view, so the findViewById lookups below search its
        // children; they must come after this call.
        inflate(context, R.layout.view_info, this);

        image = (Image) findViewById(R.id.image);
        title = (Text) findViewById(R.id.text);
        // The title is always bold; no attribute changes this.
        title.setTypeface(null, Typeface.BOLD);
        subtitle = (Text) findViewById(R.id.subtext);
        actionButton = (Button) findViewById(R.id.action);
        actionButton.setOnClickListener(new ClickHandler(this));

        // The indices below refer to the com_cydera_ui styleable array. A missing string reads
        // as null and hides its view, and a missing drawable clears the image. The array is
        // recycled only after every value is read.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.com_cydera_ui, defStyleAttr, 0);

        setImage(a.getDrawable(R.styleable.com_cydera_ui_image));
        setTitle(a.getString(R.styleable.com_cydera_ui_text));
        setSubtitle(a.getString(R.styleable.com_cydera_ui_subtext));
        setActionText(a.getString(R.styleable.com_cydera_ui_highlight));
        // An unset coloringPrimary gives black.
        setTextColor(a.getColor(R.styleable.com_cydera_ui_coloringPrimary, Color.BLACK));

        a.recycle();
    }

    public Info setImage(Drawable drawable) {
        image.setImageDrawable(drawable);
        return this;
    }

    public Info setImageResource(int resId) {
        image.setImageResource(resId);
        return this;
    }

    /**
     * Resource setters always make their view visible, even if an earlier null string hid it.
     */
    public Info setTitleResource(int resId) {
        title.setText(resId);
        title.setVisibility(VISIBLE);
        return this;
    }

    /**
     * Null hides the title with GONE, so it takes no space; any non-null string, even an empty
     * one, shows it.
     */
    public Info setTitle(String value) {
        title.setText(value);
        title.setVisibility(value != null ? VISIBLE : GONE);
        return this;
    }

    public Info setSubtitleResource(int resId) {
        subtitle.setText(resId);
        subtitle.setVisibility(VISIBLE);
        return this;
    }

    public Info setSubtitle(String value) {
        subtitle.setText(value);
        subtitle.setVisibility(value != null ? VISIBLE : GONE);
        return this;
    }

    public Info setActionTextResource(int resId) {
        actionButton.setText(resId);
        actionButton.setVisibility(VISIBLE);
        return this;
    }

    public Info setActionText(String value) {
        actionButton.setText(value);
        actionButton.setVisibility(value != null ? VISIBLE : GONE);
        return this;
    }

    /**
     * Only the title and action button take the color; the subtitle keeps its own.
     */
    public Info setTextColor(int color) {
        title.setTextColor(color);
        actionButton.setTextColor(color);
        return this;
    }

    /**
     * Replaces any earlier listener; passing null turns the button into a no-op.
     */
    public void setOnActionListener(ActionListener listener) {
        actionListener = listener;
    }

}
