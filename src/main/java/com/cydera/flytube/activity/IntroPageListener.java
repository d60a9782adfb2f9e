/*
 * Rewires the intro's two buttons each time a page is selected. It swaps in new label and click
 * listener objects, so each button always acts for the current page. Example with three pages:
 * page 0 gets Skip and Next, page 1 gets Previous and Next, and page 2 gets Previous and Done.
 * With a single page, that page gets Skip and Done.
 */
package com.cydera.flytube.activity;

import android.support.v4.view.ViewPager;

import com.cydera.flytube.R;

class IntroPageListener implements ViewPager.OnPageChangeListener {

    final Intro intro;

    IntroPageListener(final Intro intro) {
        this.intro = intro;
    }

    @Override
    public void onPageSelected(final int position) {

        // Only the first page offers skipping. Every later page gets Previous, so
        // PreviousClickListener is installed only where going back one page stays at index 0 or
        // above.
        if (position == 0) {
            intro.skipButton.setText(R.string.action_skip);
            intro.skipButton.setOnClickListener(new SkipClickListener(this));
        } else {
            intro.skipButton.setText(R.string.action_prev);
            intro.skipButton.setOnClickListener(new PreviousClickListener(this));
        }

        // The right button reads Done at the position one below intro.adapter.getCount(), and Next on
        // every other page.
        if (position == intro.adapter.getCount() - 1) {
            intro.nextButton.setText(R.string.action_done);
            intro.nextButton.setOnClickListener(new DoneClickListener(this));
        } else {
            intro.nextButton.setText(R.string.action_next);
            intro.nextButton.setOnClickListener(new NextPageClickListener(this));
        }

    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

}
