package com.cydera.ui.widget;

import android.content.Context;

public class NotifyBuilder {

    private Notify notify;

    public NotifyBuilder(Context context) {
        notify = new Notify(context);
    }

    public NotifyBuilder setMessage(String message) {
        notify.text = message;
        return this;
    }

    public NotifyBuilder setCancelable(boolean cancelable) {
        // The flag is stored as notify.systemAlert.
        notify.systemAlert = cancelable;
        return this;
    }

    /**
     * setUp runs only here, so the message and the cancelable flag must be set before build.
     */
    public Notify build() {
        notify.setUp();
        return notify;
    }
}
