/*
 * Advances the intro pager by one page with a smooth scroll on click, reaching the pager through
 * the owning IntroPageListener's intro reference.
 */
package com.cydera.flytube.activity;

import android.view.View;

class NextPageClickListener implements View.OnClickListener {

    final IntroPageListener owner;

    NextPageClickListener(final IntroPageListener owner) {
        this.owner = owner;
    }

    @Override public void onClick(final View view) {
        owner.intro.pager.setCurrentItem(owner.intro.pager.getCurrentItem() + 1, true);
    }

}
