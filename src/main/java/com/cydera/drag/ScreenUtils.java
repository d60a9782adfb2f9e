/*
 * Converts density-independent sizes to pixels and reads screen sizes from the resources' display
 * metrics.
 */
package com.cydera.drag;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

public class ScreenUtils {

    public static int dpToPixels(Context context, int dp) {
        // applyDimension returns a float that the cast truncates: at density 2.0, 10 dp gives 20
        // pixels; at 1.5, 3 dp gives 4.5, which becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The screen height less the status bar, the height an overlay window placed at y 0 can use.
     */
    public static int getUsableScreenHeight(Context context) {
        // The status bar height is looked up by name among the platform's resources; when no id is
        // found (0), nothing is subtracted.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDisplayMetrics().heightPixels
                - (id > 0 ? context.getResources().getDimensionPixelSize(id) : 0);
    }

    /**
     * The part of the screen the view's window can show, as a size.
     */
    public static Size getVisibleFrame(View view) {
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        return new Size(frame.width(), frame.height());
    }
}
