/*
 * Builds a horizontally scrolling row of tabs from a ViewPager's adapter and keeps it in step with
 * paging. The constructor creates a TabStrip, reads colors and sizes from styled attributes, and
 * adds the strip as the only child. setViewPager registers a TabPageListener and calls
 * populateTabs, which creates one clickable view per page. TabClickListener then moves the pager,
 * while TabPageListener calls back into scrollToTab and the strip to move the indicator and the
 * scroll position. Some setters rebuild all tabs, since their colors are fixed into each tab view
 * when it is created.
 */
package com.cydera.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.cydera.ui.R;
import com.cydera.ui.Dimens;
import com.cydera.ui.Text;
import com.cydera.ui.drawable.DrawableHelper;
import com.cydera.ui.util.BackgroundHelper;
import com.cydera.ui.util.ColorResources;

public class Tabs extends HorizontalScrollView {

    /**
     * Applied to title tabs only when populateTabs builds them.
     */
    protected int textColor;
    /**
     * Pixels kept visible to the left of the target tab by scrollToTab.
     */
    protected int scrollOffset;
    protected int backgroundColor;
    /**
     * TabIcon reads these on each selection change, so changing them needs no rebuild.
     */
    protected int selectedColor;
    protected int unselectedColor;
    protected int indicatorColor;
    protected ViewPager viewPager;
    protected TabStrip tabStrip;
    /**
     * Optional listener; TabPageListener forwards every paging event to it after updating the
     * tabs.
     */
    protected ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Accessibility descriptions keyed by page index; populateTabs applies a stored one to the tab
     * at that index.
     */
    protected SparseArray<String> contentDescriptions = new SparseArray<>();

    /**
     * Read only while populateTabs builds tabs, so a change shows after the next rebuild.
     */
    protected boolean distributeEvenly;

    public Tabs(Context context) {
        this(context, null);
    }

    public Tabs(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Tabs(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // The strip must exist before the setters below run, since setIndicatorColor,
        // setIndicatorSize and setBorderSize write to it.
        tabStrip = new TabStrip(context);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.com_cydera_ui, defStyle, 0);
        // setTextColor calls populateTabs here, which does nothing yet because no ViewPager is
        // set.
        setTextColor(a.getColor(R.styleable.com_cydera_ui_coloringText, ColorResources.getColorCompat(getResources(), R.color.text_primary_light)));
        // Defaults to 0, which is a fully transparent color int.
        setTabBackground(a.getColor(R.styleable.com_cydera_ui_coloringPrimary, 0));
        setSelectedColor(a.getColor(R.styleable.com_cydera_ui_coloringSelected, Color.WHITE));
        setUnselectedColor(a.getColor(R.styleable.com_cydera_ui_coloringUnselected, Color.WHITE));
        setIndicatorColor(a.getColor(R.styleable.com_cydera_ui_coloringAccent, Color.BLACK));
        setScrollOffset(a.getDimensionPixelSize(R.styleable.com_cydera_ui_offset, context.getResources().getDimensionPixelSize(Dimens.tabs_offset)));
        setIndicatorSize(a.getDimensionPixelSize(R.styleable.com_cydera_ui_indicatorSize, context.getResources().getDimensionPixelSize(Dimens.tabs_indicator_size)));
        setBorderSize(a.getDimensionPixelSize(R.styleable.com_cydera_ui_borderSize, context.getResources().getDimensionPixelSize(Dimens.tabs_border_size)));
        a.recycle();

        // MATCH_PARENT width together with setFillViewport(true) stretches the strip to the view's
        // width when the tabs are narrower, which distributeEvenly needs for equal shares.
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Affects only later scrollToTab calls; it does not scroll right away.
     */
    public Tabs setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
        return this;
    }

    /**
     * Rebuilds the tabs, because each title takes the color when it is created.
     */
    public Tabs setTextColor(int color) {
        this.textColor = color;
        populateTabs();
        return this;
    }

    /**
     * Colors the whole Tabs view, not individual tabs.
     */
    public Tabs setTabBackground(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.setBackgroundColor(this.backgroundColor);
        return this;
    }

    public Tabs setSelectedColor(int color) {
        this.selectedColor = color;
        return this;
    }

    public Tabs setUnselectedColor(int color) {
        this.unselectedColor = color;
        return this;
    }

    /**
     * Updates the strip's indicator paint and rebuilds the tabs, whose background selector is
     * built from this color.
     */
    public Tabs setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        this.tabStrip.setIndicatorColor(this.indicatorColor);
        populateTabs();
        return this;
    }

    public Tabs setIndicatorSize(int size) {
        this.tabStrip.setIndicatorHeight(size);
        return this;
    }

    public Tabs setBorderSize(int size) {
        this.tabStrip.setBaselineHeight(size);
        return this;
    }

    public void setDistributeEvenly(boolean value) {
        distributeEvenly = value;
    }

    /**
     * Stored here, not registered on the pager; TabPageListener forwards the pager's events to it.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /**
     * Old tabs are cleared even when the pager is null, which leaves an empty strip. Each call
     * with a pager adds one more TabPageListener to it.
     */
    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        this.tabStrip.removeAllViews();

        if (viewPager != null) {
            this.viewPager.addOnPageChangeListener(new TabPageListener(this));
            populateTabs();
        }
    }

    /**
     * Does nothing until a ViewPager with an adapter is set. Otherwise it clears the strip and
     * adds one tab per page, in page order. As a result, a strip child's index equals its page
     * index, which TabClickListener, TabPageListener and scrollToTab rely on.
     */
    protected void populateTabs() {
        if ((viewPager != null) && (viewPager.getAdapter() != null)) {
            this.tabStrip.removeAllViews();

            for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {

                View tabItem;
                // TabIconProvider extends TabTitleProvider, so it must be tested first, or icon
                // adapters would get text tabs.
                if (viewPager.getAdapter() instanceof TabIconProvider) {
                    TabIconProvider adapter = (TabIconProvider) viewPager.getAdapter();

                    TabIcon icon = new TabIcon(this, getContext());
                    icon.setImageDrawable(adapter.getIcon(getContext(), i));
                    tabItem = icon;
                } else if (viewPager.getAdapter() instanceof TabTitleProvider) {
                    TabTitleProvider adapter = (TabTitleProvider) viewPager.getAdapter();

                    Text title = new Text(getContext());
                    title.setGravity(Gravity.CENTER);
                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(Dimens.text_secondary));
                    title.setTextColor(textColor);
                    title.setTypeface(null, Typeface.BOLD);
                    title.setAllCaps(true);
                    title.setText(adapter.getTitle(getContext(), i));
                    tabItem = title;
                } else {
                    // Without either provider, the title comes from the adapter's getPageTitle.
                    PagerAdapter adapter = viewPager.getAdapter();

                    Text title = new Text(getContext());
                    title.setGravity(Gravity.CENTER);
                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(Dimens.text_secondary));
                    title.setTextColor(textColor);
                    title.setTypeface(null, Typeface.BOLD);
                    title.setAllCaps(true);
                    title.setText(adapter.getPageTitle(i));
                    tabItem = title;
                }

                // These fresh params are the same object that distributeEvenly edits in place
                // below.
                tabItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                BackgroundHelper.setBackground(tabItem, DrawableHelper.createSelector(Color.TRANSPARENT, indicatorColor));

                // Portrait orientation gets the larger padding_l on all four sides; any other
                // orientation gets padding_m.
                int padding = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) ? tabItem.getResources().getDimensionPixelSize(Dimens.padding_l) : tabItem.getResources().getDimensionPixelSize(Dimens.padding_m);
                tabItem.setPadding(padding, padding, padding, padding);
                // Each tab gets its own listener, which finds the tab's index at click time.
                tabItem.setOnClickListener(new TabClickListener(this));

                // Zero width with weight 1 shares the strip's width equally; for example, four
                // tabs in a 400 px strip get 100 px each.
                if (distributeEvenly) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabItem.getLayoutParams();
                    lp.width = 0;
                    lp.weight = 1;
                }

                String desc = contentDescriptions.get(i, null);
                if (desc != null) {
                    tabItem.setContentDescription(desc);
                }

                tabStrip.addView(tabItem);
                // Only the pager's current page starts selected; for a TabIcon this also applies
                // its alpha and color.
                tabItem.setSelected((i == viewPager.getCurrentItem()));
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Once attached, scrolls to the current page with no offset.
        if (viewPager != null) {
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    /**
     * Set the scroll position of the tabs to match the viewpager's current
     * position.
     */
    final void scrollToTab(int tabIndex, int positionOffset) {
        final int tabStripChildCount = tabStrip.getChildCount();
        // Ignores indices outside the strip, for example when called before any tabs exist.
        if ((tabStripChildCount == 0) || (tabIndex < 0) || (tabIndex >= tabStripChildCount)) {
            return;
        }

        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            // positionOffset is a pixel amount here; TabPageListener passes the part of the
            // current tab's width already scrolled.
            int x = selectedChild.getLeft() + positionOffset;
            // The first tab at rest keeps x at its left edge; any other case backs off by
            // scrollOffset. For example, a tab left of 300, an offset of 40 and a scrollOffset of
            // 48 give scrollTo(292).
            if ((tabIndex > 0) || (positionOffset > 0)) {

                x -= scrollOffset;
            }
            scrollTo(x, 0);
        }
    }
}
