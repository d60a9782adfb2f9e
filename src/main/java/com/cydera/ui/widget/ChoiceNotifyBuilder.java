/*
 * Fluent setup for a ChoiceNotify: each setter writes one field of the wrapped instance and
 * returns this. build applies those fields with setUp and hands back that same instance, ready for
 * show.
 */
package com.cydera.ui.widget;

import android.content.Context;

public class ChoiceNotifyBuilder {

    private ChoiceNotify notify;

    public ChoiceNotifyBuilder(Context context) {
        this.notify = new ChoiceNotify(context);
    }

    /**
     * Takes a string resource id and resolves it at once through the notify's context.
     */
    public ChoiceNotifyBuilder setMessage(int text) {
        notify.text = notify.getContext().getString(text);
        return this;
    }

    public ChoiceNotifyBuilder setFirstText(int firstText) {
        notify.firstText = notify.getContext().getString(firstText);
        return this;
    }

    public ChoiceNotifyBuilder setSecondText(int secondText) {
        notify.secondText = notify.getContext().getString(secondText);
        return this;
    }

    public ChoiceNotifyBuilder setTextColor(int textColor) {
        notify.textColor = textColor;
        return this;
    }

    public ChoiceNotifyBuilder setSystemAlert(boolean systemAlert) {
        notify.systemAlert = systemAlert;
        return this;
    }

    public ChoiceNotifyBuilder setListener(ChoiceListener listener) {
        notify.listener = listener;
        return this;
    }

    /**
     * Call once, after all setters: setUp has already read the fields, so later setter calls do
     * not reach the view.
     */
    public ChoiceNotify build() {
        notify.setUp(); return notify;
    }

}
