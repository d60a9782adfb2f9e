/*
 * Builds the share page from page_share and makes its description text bold. Five views get
 * pressed-state backgrounds: white ones for play and sharing, black_pressed ones for good, bad and
 * share. Only sharing and share get click handlers, and each handler sends the same plain-text
 * link through ACTION_SEND. The info view is shown in portrait and hidden otherwise, each time the
 * configuration changes.
 */
package com.cydera.flytube.page;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.cydera.flytube.R;
import com.cydera.ui.Text;
import com.cydera.ui.drawable.DrawableHelper;
import com.cydera.ui.util.BackgroundHelper;
import com.cydera.ui.util.ColorResources;

/**
 * Share page
 */
public class SharePageView extends FrameLayout {

    /**
     * Creates share page view
     *
     * @param context context
     */
    public SharePageView(Context context) {
        // Passes null attributes, and the next constructor passes a default style of 0, so every
        // path ends in the three-argument constructor.
        this(context, null);
    }

    /**
     * Creates share page view
     *
     * @param context context
     * @param attrs attributes
     */
    public SharePageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Creates share page view
     *
     * @param context context
     * @param attrs attributes
     * @param defStyle default style
     */
    public SharePageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The layout is inflated as children of this view first; every findViewById call below
        // depends on it.
        inflate(context, R.layout.page_share, this);

        ((Text) findViewById(R.id.description)).setTypeface(null, Typeface.BOLD);
        BackgroundHelper.setBackground(findViewById(R.id.play), DrawableHelper.createSelector(0, ColorResources.getColorCompat(getResources(), R.color.white)));
        BackgroundHelper.setBackground(findViewById(R.id.sharing), DrawableHelper.createSelector(0, ColorResources.getColorCompat(getResources(), R.color.white)));
        BackgroundHelper.setBackground(findViewById(R.id.good), DrawableHelper.createSelector(0, ColorResources.getColorCompat(getResources(), R.color.black_pressed)));
        BackgroundHelper.setBackground(findViewById(R.id.bad), DrawableHelper.createSelector(0, ColorResources.getColorCompat(getResources(), R.color.black_pressed)));
        BackgroundHelper.setBackground(findViewById(R.id.share), DrawableHelper.createSelector(0, ColorResources.getColorCompat(getResources(), R.color.black_pressed)));
        findViewById(R.id.sharing).setOnClickListener(new ShareTextListener(this));
        findViewById(R.id.share).setOnClickListener(new ShareAppListener(this));
    }

    /**
     * Occurs when configuration changes occur
     *
     * @param config new configuration
     */
    @Override
    protected void onConfigurationChanged(Configuration config) {
        // Visibility is set only on a configuration change, so until the first change the info
        // view keeps the visibility given in the layout; any orientation other than portrait hides
        // it.
        findViewById(R.id.info).setVisibility(config.orientation == Configuration.ORIENTATION_PORTRAIT ? View.VISIBLE : View.GONE);
    }
}
