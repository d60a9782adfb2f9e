/*
 * A navigation row of type 0 with an id, an icon resource and a title resource. NavigationAdapter
 * casts type 0 items to this class. Its setters return this, so calls can be chained.
 */
package com.cydera.ui.widget;

public class NavigationEntry extends NavigationItem {

    private int iconRes;
    private int titleRes;

    public NavigationEntry(int id) {
        this.id = id;
        this.type = 0;
    }

    public int getIconRes() {
        return iconRes;
    }

    public NavigationEntry setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public NavigationEntry setTitleRes(int titleRes) {
        this.titleRes = titleRes;
        return this;
    }
}
