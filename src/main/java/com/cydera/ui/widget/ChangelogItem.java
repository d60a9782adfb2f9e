/*
 * Holds one changelog row's text and view type; its setters return this, so calls can be chained.
 */
package com.cydera.ui.widget;

public class ChangelogItem {

    int type;
    private String text;

    public ChangelogItem setType(int type) {
        this.type = type;
        return this;
    }

    public String getText() {
        return text;
    }

    public ChangelogItem setText(String text) {
        this.text = text;
        return this;
    }
}
