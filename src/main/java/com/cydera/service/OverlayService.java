/*
 * Runs overlay windows as a foreground service that is driven only by start intents. Each intent
 * names an action and usually a window id. onStartCommand sends the action to a handler that
 * creates, shows, updates, hides or destroys the window stored under that id in windows.
 * Subclasses supply newWindow and the notification. The service stops itself when windows is
 * missing or empty on most actions, or when the last window is destroyed.
 */
package com.cydera.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

import com.cydera.drag.OverlayWindow;

import java.util.concurrent.ConcurrentHashMap;

public abstract class OverlayService extends Service {
    protected NotificationManager notificationManager;
    /**
     * Null before onCreate and after onDestroy. The handlers check it and stop the service instead
     * of using it.
     */
    protected ConcurrentHashMap<Long, OverlayWindow> windows;

    /**
     * The window is created first when the id is unknown, then restored from startData and
     * animated in.
     */
    public static void sendShowUpdate(Context caller, Class<? extends OverlayService> service,
                                      long id, Parcelable startData) {
        caller.startService(new Intent(caller, service)
                .setAction("com.cydera.flyper.SHOW_UPDATE")
                .putExtra("com.cydera.flyper.ID", id)
                .putExtra("com.cydera.flyper.DATA", startData));
    }

    /**
     * With autoDestroy the window is flagged to be destroyed when it hides.
     */
    public static void sendClose(Context caller, Class<? extends OverlayService> service,
                                 long id, boolean autoDestroy) {
        caller.startService(new Intent(caller, service)
                .setAction("com.cydera.flyper.CLOSE")
                .putExtra("com.cydera.flyper.ID", id)
                .putExtra("com.cydera.flyper.DESTROY", autoDestroy));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No binding is offered, so clients reach the service only through startService intents.
        return null;
    }

    /**
     * Hook run before notificationManager and windows are set, so an override must not rely on
     * either.
     */
    public void setUp() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        setUp();

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        windows = new ConcurrentHashMap<>();

        // The subclass receives a builder already set to minimum priority and ongoing. It must
        // return a builder, because build is called on the result.
        startForeground(1, buildNotification(new NotificationCompat.Builder(getApplicationContext()).setPriority(Notification.PRIORITY_MIN).setAutoCancel(false)
                .setOngoing(true)).build());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system passes a null intent when it restarts a sticky service. There is nothing to
        // do then, and the service asks to stay sticky.
        if (intent == null) return START_STICKY;

        final String action = intent.getAction();
        // An intent with no id addresses window 0.
        final long id = intent.getLongExtra("com.cydera.flyper.ID", 0);

        if (action == null) return super.onStartCommand(intent, flags, startId);

        // An unknown action is ignored.
        if ("com.cydera.flyper.CREATE".equals(action)) {
            obtainWindow(id);
        } else if ("com.cydera.flyper.SHOW".equals(action)) {
            showWindow(id);
        } else if ("com.cydera.flyper.SHOW_UPDATE".equals(action)) {
            updateWindow(id, intent.getParcelableExtra("com.cydera.flyper.DATA"));
        } else if ("com.cydera.flyper.UPDATE".equals(action)) {
            updateWindowData(id, intent.getParcelableExtra("com.cydera.flyper.DATA"));
        } else if ("com.cydera.flyper.CLOSE".equals(action)) {
            closeWindow(id, intent.getBooleanExtra("com.cydera.flyper.DESTROY", false));
        } else if ("com.cydera.flyper.CLOSE_ALL".equals(action)) {
            closeAll();
        } else if ("com.cydera.flyper.DESTROY".equals(action)) {
            destroyWindow(id);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (windows != null && !windows.isEmpty()) {
            for (OverlayWindow window : windows.values())
                window.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Replaces any window already stored under id, because the put is unconditional. When
     * newWindow throws on Android M or later without overlay permission, the permission screen is
     * opened and null is returned with nothing stored. Any other failure is rethrown.
     */
    protected OverlayWindow obtainWindow(long id) {
        OverlayWindow window = null;

        // A null map stops the service, and null is returned.
        if (windows == null) stopSelf();
        else {
            try {
                window = newWindow(id);
            } catch (Exception e) {
                // without the overlay permission, ask the user for it instead of failing
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(getApplicationContext())) {
                        startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + getPackageName()))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        return window;
                    }
                }

                throw e;
            }

            windows.put(id, window);
        }

        return window;
    }

    protected void showWindow(long id) {
        if (windows == null) stopSelf();
        else {
            OverlayWindow window = windows.get(id);

            // The window is created lazily. A null result, for example while overlay permission is
            // missing, skips the animation.
            if (window == null) window = obtainWindow(id);

            if (window != null) window.animateIn();
        }
    }

    protected void updateWindow(long id, Parcelable updatedData) {
        if (windows == null) stopSelf();
        else {
            OverlayWindow window = windows.get(id);

            if (window == null) window = obtainWindow(id);

            if (window != null) {
                // State is restored before animateIn so the window appears with the new data.
                window.restoreState(updatedData);
                window.animateIn();
            }
        }
    }

    /**
     * Unlike updateWindow this never creates a window, so an unknown id is ignored.
     */
    protected void updateWindowData(long id, Parcelable data) {
        if (windows == null || windows.isEmpty()) stopSelf();
        else {
            OverlayWindow window = windows.get(id);

            if (window != null) window.restoreState(data);
        }
    }

    protected void closeWindow(long id, boolean autoDestroy) {
        if (windows == null || windows.isEmpty()) stopSelf();
        else {
            OverlayWindow window = windows.get(id);

            if (window != null) {
                // The flags are set before hide so the hide that follows sees them.
                if (autoDestroy) {
                    window.setAutoShow(true);
                    window.setDestroyOnHide(true);
                }

                window.hide();
            }
        }
    }

    /**
     * Every window is flagged to destroy on hide; shown or showing windows are hidden, all others
     * destroyed directly.
     */
    protected void closeAll() {
        if (windows == null || windows.isEmpty()) stopSelf();
        else {
            // ConcurrentHashMap's weakly consistent iterator does not throw if a destroy or hide
            // removes entries during the loop. This method removes no entries itself.
            for (OverlayWindow window : windows.values()) {
                window.setAutoShow(true);
                window.setDestroyOnHide(true);

                if (window.getState() != OverlayWindow.STATE_SHOWN
                        && window.getState() != OverlayWindow.STATE_SHOWING) window.destroy();
                else window.hide();
            }
        }
    }

    /**
     * The id is removed even if its window was missing or already destroyed. Removing the last
     * window stops the service.
     */
    protected void destroyWindow(long id) {
        if (windows == null || windows.isEmpty()) stopSelf();
        else {
            OverlayWindow window = windows.get(id);

            if (window != null && !window.isDestroyed()) window.destroy();

            windows.remove(id);

            if (windows.isEmpty()) stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Any window still registered is destroyed. stopForeground(true) also removes the
        // notification.
        if (windows != null && !windows.isEmpty()) {
            for (OverlayWindow window : windows.values())
                window.destroy();
        }

        stopForeground(true);
        notificationManager = null;
        windows = null;
    }

    /**
     * May throw, and obtainWindow handles a failure caused by missing overlay permission.
     */
    public abstract OverlayWindow newWindow(long id);

    public abstract NotificationCompat.Builder buildNotification(NotificationCompat.Builder notification);
}
