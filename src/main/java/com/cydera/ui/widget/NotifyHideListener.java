package com.cydera.ui.widget;

import android.view.View;

class NotifyHideListener extends com.c.a.h {

    final Notify notify;

    NotifyHideListener(Notify notify) {
        this.notify = notify;
    }

    @Override
    public void a(com.c.a.i animation) {
        notify.view.setAlpha((float) animation.c());
    }

    @Override
    public void b(com.c.a.i animation) {
        // The view is set to GONE before destroy, so it stops taking layout space.
        notify.view.setVisibility(View.GONE);
        notify.destroy();
    }
}
