/*
 * Moves the intro pager back one page with a smooth scroll. IntroPageListener installs it only on
 * pages after the first.
 */
package com.cydera.flytube.activity;

import android.view.View;

class PreviousClickListener implements View.OnClickListener {

    final IntroPageListener listener;

    PreviousClickListener(final IntroPageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(final View v) {

        listener.intro.pager.setCurrentItem(listener.intro.pager.getCurrentItem() -
                1, true);

    }

}
