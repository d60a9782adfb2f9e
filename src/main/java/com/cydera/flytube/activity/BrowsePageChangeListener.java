package com.cydera.flytube.activity;

import android.support.v4.view.dy;

/**
 * Keeps the action bar title in step with the selected Browse page.
 */
class BrowsePageChangeListener implements dy {

    final Browse browse;

    BrowsePageChangeListener(final Browse browse) {
        this.browse = browse;
    }

    @Override
    public void a(int state, float offset, int offsetPx) { }

    @Override
    public void a(int position) {
        // The pager's adapter must be a BrowsePagerAdapter, or this cast throws.
        browse.h().a(((BrowsePagerAdapter) browse.pager.getAdapter()).getTitle(browse.getApplicationContext(), position));
    }

    @Override
    public void b(int position) { }
}
