/*
 * Static checks of the running API level against named platform releases.
 */
package com.cydera.ui.util2;

import android.os.Build;

/**
 * Platform version checks. Each one is true on the named release and every later one.
 */
public class DeviceCompat {

    public static boolean isJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean hasKitkat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Gives the same result as isMarshmallow.
     */
    public static boolean isMarshmallowOrLater() {
        return isMarshmallow();
    }

    /**
     * The platform draws colour emoji itself from KitKat on; older releases need the bundled font.
     */
    public static boolean hasNativeEmojiSupport() {
        // Uses the same threshold as hasKitkat, so both are true on the same releases.
        return hasKitkat();
    }
}
