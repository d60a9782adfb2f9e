/*
 * Skip button on the intro's first page: marks the intro as no longer pending, then finishes the
 * Intro activity without showing the remaining pages.
 */
package com.cydera.flytube.activity;

import android.view.View;

class SkipClickListener implements View.OnClickListener {

    final IntroPageListener listener;

    SkipClickListener(final IntroPageListener listener) {

        this.listener = listener;

    }

    @Override
    public void onClick(final View v) {

        listener.intro.introPreferences.setIntroPending(false);
        listener.intro.finish();

    }

}
