package com.cydera.flytube.activity;

import android.view.View;

class SkipIntroClickListener implements View.OnClickListener {

    final Intro intro;

    SkipIntroClickListener(final Intro intro) {
        this.intro = intro;
    }

    @Override public void onClick(final View view) {
        // Skipping marks the intro as seen before it closes, like Skip and Done.
        intro.introPreferences.setIntroPending(false);
        intro.finish();
    }

}
