package com.cydera.ui.util2;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Utils class with methods for dealing with view dimensions and density.
 */
public class Dimens {

    /**
     * Converts density-independent pixels to pixels based on the current screen's display density.
     * @param context the device Context
     * @param value the dimension value in density-independent pixels to convert
     * @return the converted value in pixels, or 0 when the context is null
     */
    public static int dpToPx(Context context, float value) {
        // A null context yields 0, so callers get a zero size rather than an exception.
        if (context == null) return 0;
        final Resources resources = context.getResources();
        // The result is truncated toward zero: at density 1.5, 5dp gives 7.5, which becomes 7; at
        // density 2.0, 16dp gives exactly 32.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                resources.getDisplayMetrics());
    }

}
