/*
 * Click handler for the second button: it reports the tap to the ChoiceListener, if one is set,
 * then starts the fade-out.
 */
package com.cydera.ui.widget;

import android.view.View;

class SecondClickListener implements View.OnClickListener {

    final ChoiceNotify notify;

    SecondClickListener(ChoiceNotify notify) {
        this.notify = notify;
    }

    @Override public void onClick(View v) {
        if (notify.listener != null) notify.listener.onSecondClick(notify.context);
        notify.hide();
    }

}
