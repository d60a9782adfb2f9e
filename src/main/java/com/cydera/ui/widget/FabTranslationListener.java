package com.cydera.ui.widget;

class FabTranslationListener extends com.c.a.h {

    final Fab fab;

    FabTranslationListener(Fab fab) {
        this.fab = fab;
    }

    @Override
    public void a(com.c.a.i animation) {
        float value = (float) animation.c();
        fab.setTranslationY(value);
    }
}
