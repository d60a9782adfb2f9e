package com.cydera.ui.widget;

class NotifyShowListener extends com.c.a.h {

    final Notify notify;

    NotifyShowListener(Notify notify) {
        this.notify = notify;
    }

    @Override
    public void a(com.c.a.i animation) {
        notify.view.setAlpha((float) animation.c());
    }

    @Override
    public void b(com.c.a.i animation) {
        // Calls hide on the notify 3000 ms later through Notify.mainHandler.
        Notify.mainHandler.postDelayed(new NotifyDismissTask(this), 3000L);
    }
}
