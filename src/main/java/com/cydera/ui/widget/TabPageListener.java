/*
 * Keeps a Tabs view's indicator, scroll position and selected tab in step with a ViewPager. After
 * its own updates, it forwards each event to the Tabs' pageChangeListener. scrollState, saved on
 * each state change, decides whether onPageSelected repositions the strip itself.
 */
package com.cydera.ui.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

class TabPageListener implements ViewPager.OnPageChangeListener {

    final Tabs tabs;
    /**
     * Last scroll state reported by the pager; it starts at 0, which is SCROLL_STATE_IDLE.
     */
    protected int scrollState;

    TabPageListener(Tabs tabs) {
        this.tabs = tabs;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        final int tabStripChildCount = tabs.tabStrip.getChildCount();
        if ((tabStripChildCount == 0) || (position < 0) || (position >= tabStripChildCount)) {
            return;
        }

        tabs.tabStrip.setScrollPosition(position, positionOffset);

        View selectedTitle = tabs.tabStrip.getChildAt(position);
        // Converts the fraction into pixels of the current tab's width. For example, an offset of
        // 0.25 on a 200 px tab scrolls 50 px further.
        int extraOffset = (selectedTitle != null) ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
        tabs.scrollToTab(position, extraOffset);

        if (tabs.pageChangeListener != null) {
            tabs.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;

        if (tabs.pageChangeListener != null) {
            tabs.pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            // Only when idle; during a drag, onPageScrolled already positions the
            // strip.
            tabs.tabStrip.setScrollPosition(position, 0f);
            tabs.scrollToTab(position, 0);
        }

        for (int i = 0; i < tabs.tabStrip.getChildCount(); i++) {
            // Marks only the new page's tab as selected, which for a TabIcon also updates its
            // alpha and tint.
            tabs.tabStrip.getChildAt(i).setSelected(position == i);
        }

        if (tabs.pageChangeListener != null) {
            tabs.pageChangeListener.onPageSelected(position);
        }
    }
}
