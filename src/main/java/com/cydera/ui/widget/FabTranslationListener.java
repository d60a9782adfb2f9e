/*
 * On each spring update, moves a Fab vertically by setting its translationY to the spring's
 * current value.
 */
package com.cydera.ui.widget;

class FabTranslationListener extends com.facebook.rebound.SimpleSpringListener {

    final Fab fab;

    FabTranslationListener(Fab fab) {
        this.fab = fab;
    }

    @Override
    public void onSpringUpdate(com.facebook.rebound.Spring animation) {
        float value = (float) animation.getCurrentValue();
        fab.setTranslationY(value);
    }
}
