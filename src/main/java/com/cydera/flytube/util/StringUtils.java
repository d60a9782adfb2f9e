/*
 * Small string helpers: comma joins without spaces, so "a" and "b" give "a,b", plus the country
 * code of the default locale.
 */
package com.cydera.flytube.util;

import android.text.TextUtils;

import java.util.Locale;

public class StringUtils {

    public static String join(String... strings) {
        return TextUtils.join(",", strings);
    }

    public static String joinValues(String... strings) {
        return TextUtils.join(",", strings);
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static boolean hasCountry() {
        // False when the default locale has no country, since getCountry then returns an empty
        // string.
        return !TextUtils.isEmpty(getCountry());
    }

}
