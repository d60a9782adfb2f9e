/*
 * Icon tab whose look follows selection: full alpha with the selected color, or 0.64 alpha with
 * the unselected color, both read from Tabs when called.
 */
package com.cydera.ui.widget;

import android.content.Context;

import com.cydera.ui.Image;

class TabIcon extends Image {
    final Tabs tabs;

    TabIcon(Tabs tabs, Context context) {
        super(context);
        this.tabs = tabs;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setAlpha(selected ? 1f : 0.64f);
        setColoringPrimary(selected ? this.tabs.selectedColor : this.tabs.unselectedColor);
    }
}
