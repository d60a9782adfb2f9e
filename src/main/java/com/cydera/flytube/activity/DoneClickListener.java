/*
 * Right button on the intro's last page: clears the intro-pending preference, then finishes the
 * Intro activity, the same steps the skip button takes.
 */
package com.cydera.flytube.activity;

import android.view.View;

class DoneClickListener implements View.OnClickListener {

    final IntroPageListener listener;

    DoneClickListener(final IntroPageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(final View v) {

        listener.intro.introPreferences.setIntroPending(false);
        listener.intro.finish();

    }

}
