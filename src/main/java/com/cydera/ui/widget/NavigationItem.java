/*
 * Base navigation list item with an id, a view type and a checked flag; these default to 0, 0 and
 * false.
 */
package com.cydera.ui.widget;

public class NavigationItem {

    public int id;
    public int type;
    public boolean checked;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    public NavigationItem setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }
}
