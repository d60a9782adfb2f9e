package com.cydera.flytube.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cydera.flytube.R;
import com.cydera.ui.Button;
import com.cydera.ui.Text;

/**
 * Empty view for Flytube
 */
public class Empty extends FrameLayout {

    /**
     * Create empty view
     *
     * @param context Application context
     */
    public Empty(final Context context) {
        this(context, null);
    }

    /**
     * Create empty view
     *
     * @param context Application context
     * @param attributes Layout attributes
     */
    public Empty(final Context context, final AttributeSet attributes) {
        this(context, attributes, 0);
    }

    /**
     * Create empty view
     *
     * @param context Application context
     * @param attributes Layout attributes
     * @param style Layout style
     */
    public Empty(final Context context, final AttributeSet attributes, final int style) {
        super(context, attributes, style);

        // The layout is inflated into this FrameLayout itself. view_empty must define root, text,
        // subtext and action, or the casts below get null.
        inflate(context, R.layout.view_empty, this);

        this.root = (ViewGroup) findViewById(R.id.root);

        this.title = (Text) findViewById(R.id.text);
        // The title is always bold, whatever style the layout gives it.
        this.title.setTypeface(null, Typeface.BOLD);

        this.subtitle = (Text) findViewById(R.id.subtext);

        this.actionButton = (Button) findViewById(R.id.action);
        // actionListener is package-visible so the click listener can read it. It stays null until
        // setOnEmptyActionListener runs.
        this.actionButton.setOnClickListener(new EmptyActionClickListener(this));
    }

    private ViewGroup root;

    private Text title;

    private Text subtitle;

    private Button actionButton;

    OnEmptyActionListener actionListener;

    /**
     * Set title text
     *
     * @param text Resource id
     *
     * @return Instance
     */
    public Empty setTitle(final int text) {
        this.title.setText(text);
        // Setting text also makes the view visible. No method here hides the title again.
        this.title.setVisibility(View.VISIBLE);

        return this;
    }

    /**
     * Set subtitle text
     *
     * @param text Resource id
     *
     * @return Instance
     */
    public Empty setSubtitle(final int text) {
        this.subtitle.setText(text);
        this.subtitle.setVisibility(View.VISIBLE);

        return this;
    }

    /**
     * Set action text
     *
     * @param text Resource id
     *
     * @return Instance
     */
    public Empty setActionText(final int text) {
        this.actionButton.setText(text);
        // This overload always shows the button. The String overload hides it for null or empty
        // text.
        this.actionButton.setVisibility(View.VISIBLE);

        return this;
    }

    /**
     * Set action text
     *
     * @param text Text
     *
     * @return Instance
     */
    public Empty setActionText(final String text) {
        if (TextUtils.isEmpty(text)) {
            this.actionButton.setVisibility(View.GONE);
        } else {
            this.actionButton.setText(text);
            this.actionButton.setVisibility(View.VISIBLE);
        }

        return this;
    }

    /**
     * Tint background
     *
     * @param color Color to tint background
     *
     * @return Instance
     */
    public Empty tintBackground(final int color) {
        if (this.root.getBackground() != null) {
            // mutate() keeps the tint from reaching other views that share this drawable's state.
            // MULTIPLY scales each color channel by the tint. Without a background, nothing
            // happens.
            this.root.getBackground().mutate().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }

        return this;
    }

    /**
     * Set on empty action listener
     *
     * @param actionListener Action click listener
     */
    public void setOnEmptyActionListener(final OnEmptyActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
