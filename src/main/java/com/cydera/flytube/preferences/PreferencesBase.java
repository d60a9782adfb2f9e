/*
 * Opens one private preferences file, named from the package, that every subclass shares, so keys
 * in different subclasses must not collide.
 */
package com.cydera.flytube.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesBase {

    protected SharedPreferences prefs;

    public PreferencesBase(Context context) {
        this.prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
