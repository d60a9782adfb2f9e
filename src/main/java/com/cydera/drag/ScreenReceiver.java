/*
 * Forwards screen-off and screen-on broadcasts to the window's matching hooks. It ignores every
 * other action, and it ignores everything once the window is destroyed.
 */
package com.cydera.drag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScreenReceiver extends BroadcastReceiver {
    final OverlayWindow window;

    ScreenReceiver(OverlayWindow window) {
        this.window = window;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (window.destroyed) return;
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) window.onScreenOffHook();
        else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) window.onScreenOnHook();
    }
}
