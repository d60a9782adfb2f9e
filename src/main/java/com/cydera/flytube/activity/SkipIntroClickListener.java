package com.cydera.flytube.activity;

import android.view.View;

class SkipIntroClickListener implements View.OnClickListener {

    final Intro intro;

    SkipIntroClickListener(final Intro intro) {
        this.intro = intro;
    }

    @Override public void onClick(final View view) {
        // Skipping turns the auto setting off before the intro closes.
        intro.autoPreferences.setAuto(false);
        intro.finish();
    }

}
