/*
 * Static wrapper that sets a view's background drawable through View.setBackground.
 */
package com.cydera.ui.util;

import android.graphics.drawable.Drawable;
import android.view.View;

public class BackgroundHelper {

    /**
     * Replaces the view's background; null removes it.
     */
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
