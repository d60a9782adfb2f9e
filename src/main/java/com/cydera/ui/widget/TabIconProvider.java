/*
 * Pager adapter that supplies tab icons; Tabs checks for it before titles.
 */
package com.cydera.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface TabIconProvider extends TabTitleProvider {

    Drawable getIcon(Context context, int position);
}
