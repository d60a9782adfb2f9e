package com.cydera.ui.widget;

class FabScaleListener extends com.c.a.h {

    final Fab fab;

    FabScaleListener(Fab fab) {
        this.fab = fab;
    }

    @Override
    public void a(com.c.a.i animation) {
        float scale = (float) animation.c();
        fab.setScaleX(scale);
        fab.setScaleY(scale);
    }
}
