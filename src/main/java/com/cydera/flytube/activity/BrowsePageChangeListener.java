/*
 * Keeps the Browse action bar title matched to the page the pager currently shows.
 */
package com.cydera.flytube.activity;

import android.support.v4.view.ViewPager;

class BrowsePageChangeListener implements ViewPager.OnPageChangeListener {

    final Browse browse;

    BrowsePageChangeListener(final Browse browse) {
        this.browse = browse;
    }

    @Override
    public void onPageScrolled(int state, float offset, int offsetPx) { }

    @Override
    public void onPageSelected(int position) {
        // Casts the adapter to BrowsePagerAdapter, so the pager must hold that type or this
        // throws; selecting position 1, for example, sets the subscriptions title.
        browse.getSupportActionBar().setTitle(((BrowsePagerAdapter) browse.pager.getAdapter()).getTitle(browse.getApplicationContext(), position));
    }

    @Override
    public void onPageScrollStateChanged(int position) { }
}
