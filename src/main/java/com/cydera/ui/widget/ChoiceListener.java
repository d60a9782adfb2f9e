/*
 * Callbacks for the two buttons of a ChoiceNotify, each called with the notify's context.
 */
package com.cydera.ui.widget;

import android.content.Context;

public interface ChoiceListener {

    void onFirstClick(Context context);

    void onSecondClick(Context context);

}
