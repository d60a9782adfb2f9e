package com.cydera.ui.widget;

import android.view.View;

class FadeOutListener extends com.c.a.h {

    final ChoiceNotify notify;

    FadeOutListener(ChoiceNotify notify) {
        this.notify = notify;
    }

    @Override public void a(com.c.a.i animation) {
        notify.view.setAlpha((float) animation.c());
    }

    /**
     * Hides the view before destroy removes the window and drops the references.
     */
    @Override public void b(com.c.a.i animation) {
        notify.view.setVisibility(View.GONE);
        notify.destroy();
    }

}
