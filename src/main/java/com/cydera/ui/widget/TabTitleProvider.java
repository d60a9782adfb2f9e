/*
 * Pager adapter that supplies tab titles; Tabs tries it before PagerAdapter.getPageTitle.
 */
package com.cydera.ui.widget;

import android.content.Context;

public interface TabTitleProvider {

    String getTitle(Context context, int position);
}
