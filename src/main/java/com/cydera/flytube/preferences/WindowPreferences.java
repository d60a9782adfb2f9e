/*
 * Persists a window's position, size, snap and resize flags and color theme in the shared
 * preferences file. Each setter commits its own edit with apply and returns this, so chained calls
 * make separate writes. The int getters take the caller's default, while the boolean getters fix
 * their own: snap on and resize off.
 */
package com.cydera.flytube.preferences;

import android.content.Context;

import com.cydera.ui.style.Coloring;

public class WindowPreferences extends PreferencesBase {

    /**
     * These keys share a file with the other preference classes' keys, such as AUTO and INTRO, so
     * any new key here must differ from them.
     */
    private static final String X = "X",
            Y = "Y",
            WIDTH = "WIDTH",
            HEIGHT = "HEIGHT",
            SNAP = "SNAP",
            RESIZE = "RESIZE",
            COLORING = "COLORING";

    public WindowPreferences(Context context) {
        super(context);
    }

    public WindowPreferences setX(int value) {
        prefs.edit().putInt(X, value).apply();
        return this;
    }

    public int getX(int def) {
        return prefs.getInt(X, def);
    }

    public WindowPreferences setY(int value) {
        prefs.edit().putInt(Y, value).apply();
        return this;
    }

    public int getY(int def) {
        return prefs.getInt(Y, def);
    }

    public WindowPreferences setWidth(int value) {
        prefs.edit().putInt(WIDTH, value).apply();
        return this;
    }

    public int getWidth(int def) {
        return prefs.getInt(WIDTH, def);
    }

    public WindowPreferences setHeight(int value) {
        prefs.edit().putInt(HEIGHT, value).apply();
        return this;
    }

    public int getHeight(int def) {
        return prefs.getInt(HEIGHT, def);
    }

    public WindowPreferences setSnap(boolean value) {
        prefs.edit().putBoolean(SNAP, value).apply();
        return this;
    }

    public boolean isSnap() {
        return prefs.getBoolean(SNAP, true);
    }

    public WindowPreferences setResize(boolean value) {
        prefs.edit().putBoolean(RESIZE, value).apply();
        return this;
    }

    public boolean isResize() {
        return prefs.getBoolean(RESIZE, false);
    }

    /**
     * Only the Coloring's theme int is stored; getColoring turns it back into a Coloring through
     * Coloring.fromTheme.
     */
    public WindowPreferences setColoring(Coloring value) {
        prefs.edit().putInt(COLORING, value.theme).apply();
        return this;
    }

    /**
     * The theme argument is the fallback when no coloring has been saved yet.
     */
    public Coloring getColoring(Context context, int theme) {
        return Coloring.fromTheme(context, prefs.getInt(COLORING, theme));
    }
}
