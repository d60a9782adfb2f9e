package com.cydera.flytube.page;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cydera.flytube.R;
import com.cydera.ui.Text;

/**
 * Default app page
 */
public class DefaultPageView extends FrameLayout {

    /**
     * Creates default page view
     *
     * @param context context
     */
    public DefaultPageView(Context context) {
        // The constructors chain to the three-argument form, where all setup happens, so views
        // built in code and from XML behave alike.
        this(context, null);
    }

    /**
     * Creates default page view
     *
     * @param context context
     * @param attrs attributes
     */
    public DefaultPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Creates default page view
     *
     * @param context context
     * @param attrs attributes
     * @param defStyle default style
     */
    public DefaultPageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflated into this FrameLayout. page_default must contain a Text with id description and
        // a view with id defaults, or the calls below fail.
        inflate(context, R.layout.page_default, this);

        ((Text) findViewById(R.id.description)).setTypeface(null, Typeface.BOLD);
        findViewById(R.id.defaults).setOnClickListener(new DefaultPageListener(this));
    }
}
