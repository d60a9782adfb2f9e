/*
 * Carries an event's category, action and context to EventTask through chainable setters. The task
 * reads them once and then calls clear, so after a successful send the hit no longer holds the
 * context.
 */
package com.cydera.flytube.tracking;

import android.content.Context;

public class EventHit {

    private String category;

    private String action;

    private Context context;

    public String getCategory() {
        return category;
    }

    public EventHit setCategory(String category) {
        this.category = category;

        return this;
    }

    public String getAction() {
        return action;
    }

    public EventHit setAction(String action) {
        this.action = action;

        return this;
    }

    public Context getContext() {
        return context;
    }

    public EventHit setContext(Context context) {
        this.context = context;

        return this;
    }

    public void clear() {
        this.context = null;
        this.category = null;
        this.action = null;
    }

}
