/*
 * Carries a screen name and context to ScreenViewTask through chainable setters; clear drops both
 * once the view has been sent.
 */
package com.cydera.flytube.tracking;

import android.content.Context;

public class ScreenHit {

    private String name;

    private Context context;

    public String getName() {
        return name;
    }

    public ScreenHit setName(String name) {
        this.name = name;

        return this;
    }

    public Context getContext() {
        return context;
    }

    public ScreenHit setContext(Context context) {
        this.context = context;

        return this;
    }

    public void clear() {
        this.context = null;
        this.name = null;
    }

}
