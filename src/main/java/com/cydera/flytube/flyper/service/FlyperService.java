/*
 * Overlay service that builds the floating player window from saved window preferences, themes it
 * from the stored coloring and supplies its notification. setUp creates the preferences object
 * that createBuilder, loadStyle and buildNotification all read, and onDestroy drops it, so those
 * methods depend on setUp having run first. Each builder starts at the saved position, with
 * instant and automatic showing, focus, keep-screen-on, show-when-locked, hardware acceleration,
 * dragging and destroy-on-hide switched on.
 */
package com.cydera.flytube.flyper.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.cydera.drag.DockViewBuilder;
import com.cydera.drag.Theme;
import com.cydera.service.StyledOverlayService;
import com.cydera.flytube.R;
import com.cydera.flytube.flyper.FlyperWindowFactory;
import com.cydera.flytube.flyper.style.ColoringMapper;
import com.cydera.flytube.preferences.WindowPreferences;

public class FlyperService extends StyledOverlayService {

    private WindowPreferences settings;

    @Override
    public void setUp() {
        super.setUp();
        settings = new WindowPreferences(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        settings = null;
    }

    @Override
    public DockViewBuilder createBuilder(long id) {
        // Auto-docking follows the resize setting; with resizing on, the saved size is used with
        // the default dimension as fallback, otherwise the default always applies, and that
        // default is also the minimum. Snapping and clamping both follow the snap setting.
        return (DockViewBuilder) new FlyperWindowFactory(this)
                .setAutoDock(settings.isResize())
                .setPosX(settings.getX(0))
                .setPosY(settings.getY(0))
                .setRequestedWidth(settings.isResize() ? settings.getWidth(getResources().getDimensionPixelSize(R.dimen.flyper_width)) : getResources().getDimensionPixelSize(R.dimen.flyper_width))
                .setRequestedHeight(settings.isResize() ? settings.getHeight(getResources().getDimensionPixelSize(R.dimen.flyper_height)) : getResources().getDimensionPixelSize(R.dimen.flyper_height))
                .setMinWidth(getResources().getDimensionPixelSize(R.dimen.flyper_width))
                .setMinHeight(getResources().getDimensionPixelSize(R.dimen.flyper_height))
                .setSnapToEdge(settings.isSnap())
                .setClampToEdge(settings.isSnap())
                .setInstantShow(true)
                .setAutoShow(true)
                .setDestroyOnHide(true)
                .setFocusable(true)
                .setKeepScreenOn(true)
                .setShowWhenLocked(true)
                .setHardwareAccelerated(true)
                .setDraggable(true);
    }

    @Override
    public Theme loadStyle(long id) {
        return ColoringMapper.toTheme(settings.getColoring(this, 1));
    }

    @Override
    public NotificationCompat.Builder buildNotification(NotificationCompat.Builder notification) {
        // Tapping the notification starts this service with a close-all action;
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same request code.
        return notification.setContentTitle(getString(R.string.app))
                .setContentText(getString(R.string.app_close))
                .setColor(settings.getColoring(this, 1).primary)
                .setSmallIcon(R.mipmap.ic_close_white_24dp)
                .setContentIntent(PendingIntent.getService(this, 0, new Intent(this, FlyperService.class).setAction("com.cydera.flyper.CLOSE_ALL"), PendingIntent.FLAG_CANCEL_CURRENT));
    }
}
