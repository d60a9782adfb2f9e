/*
 * Advances the Intro activity's pager by one page, with a smooth scroll, when the attached view is
 * clicked.
 */
package com.cydera.flytube.activity;

import android.view.View;

class NextIntroClickListener implements android.view.View.OnClickListener {

    final Intro intro;

    NextIntroClickListener(final Intro intro) {
        this.intro = intro;
    }

    @Override public void onClick(final View view) {
        intro.pager.setCurrentItem(intro.pager.getCurrentItem() + 1, true);
    }

}
