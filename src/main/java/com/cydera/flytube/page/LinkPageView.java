package com.cydera.flytube.page;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cydera.flytube.R;
import com.cydera.ui.Text;

/**
 * Link page
 */
public class LinkPageView extends FrameLayout {

    /**
     * Creates link page view
     *
     * @param context context
     */
    public LinkPageView(Context context) {
        // All constructors end in the three-argument form, which does the inflation and wiring.
        this(context, null);
    }

    /**
     * Creates link page view
     *
     * @param context context
     * @param attrs attributes
     */
    public LinkPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Creates link page view
     *
     * @param context context
     * @param attrs attributes
     * @param defStyle default style
     */
    public LinkPageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // page_link must contain a Text with id description and a view with id link, or the cast
        // and listener setup below fail.
        inflate(context, R.layout.page_link, this);

        ((Text) findViewById(R.id.description)).setTypeface(null, Typeface.BOLD);
        findViewById(R.id.link).setOnClickListener(new LinkPageListener(this));
    }
}
