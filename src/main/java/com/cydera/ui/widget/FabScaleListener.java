/*
 * On each spring update, scales a Fab evenly on both axes to the spring's current value.
 */
package com.cydera.ui.widget;

class FabScaleListener extends com.facebook.rebound.SimpleSpringListener {

    final Fab fab;

    FabScaleListener(Fab fab) {
        this.fab = fab;
    }

    @Override
    public void onSpringUpdate(com.facebook.rebound.Spring animation) {
        float scale = (float) animation.getCurrentValue();
        fab.setScaleX(scale);
        fab.setScaleY(scale);
    }
}
