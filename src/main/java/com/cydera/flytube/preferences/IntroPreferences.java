package com.cydera.flytube.preferences;

import android.content.Context;

public class IntroPreferences extends PreferencesBase {

    private static final String INTRO = "INTRO";

    public IntroPreferences(Context context) {
        super(context);
    }

    public IntroPreferences setIntroPending(boolean value) {
        prefs.edit().putBoolean(INTRO, value).apply();
        return this;
    }

    /**
     * An unset key reads as true: the intro is still to be shown, and Browse opens it until Done or
     * Skip sets this to false.
     */
    public boolean isIntroPending() {
        return prefs.getBoolean(INTRO, true);
    }
}
