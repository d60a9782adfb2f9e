/*
 * Finds the clicked view's index among the strip's tabs and makes the pager show that page; a view
 * that is not in the strip changes nothing.
 */
package com.cydera.ui.widget;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    final Tabs tabs;

    TabClickListener(Tabs tabs) {
        this.tabs = tabs;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.tabStrip.getChildCount(); i++) {

            if (v == tabs.tabStrip.getChildAt(i)) {
                tabs.viewPager.setCurrentItem(i);
                break;
            }
        }
    }
}
