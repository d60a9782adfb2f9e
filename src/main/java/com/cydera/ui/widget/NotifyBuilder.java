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

    public NotifyBuilder setSystemAlert(boolean systemAlert) {
        notify.systemAlert = systemAlert;
        return this;
    }

    /**
     * setUp runs only here, so the message and the system alert flag must be set before build.
     */
    public Notify build() {
        notify.setUp();
        return notify;
    }
}
