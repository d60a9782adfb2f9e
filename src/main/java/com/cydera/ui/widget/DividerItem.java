/*
 * Navigation item of type 1, shown as a divider; its id stays 0.
 */
package com.cydera.ui.widget;

public class DividerItem extends NavigationItem {

    public DividerItem() {
        this.type = 1;
    }
}
