/*
 * Stores one boolean flag in the shared app preferences. An unset flag reads as true, and setAuto
 * writes it with apply and returns this for chaining.
 */
package com.cydera.flytube.preferences;

import android.content.Context;

public class AutoPreferences extends PreferencesBase {

    private static final String AUTO = "AUTO";

    public AutoPreferences(Context context) {
        super(context);
    }

    public AutoPreferences setAuto(boolean auto) {
        prefs.edit().putBoolean(AUTO, auto).apply();
        return this;
    }

    public boolean isAuto() {
        return prefs.getBoolean(AUTO, true);
    }
}
