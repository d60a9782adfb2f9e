/*
 * Gives the player tests one entry point and a set of accessors. show sends data the way the app
 * does, and deliver feeds every queued service intent into a single FlyperService. The other
 * methods find the player window among the shadow window manager's views and read its layout
 * params, child views, web player shadow and script bridge. Those accessors expect a player window
 * to exist: content() returns null otherwise, and anything built on it then fails. All timing runs
 * on the paused main looper and moves only through idleFor, so tests decide when posted work and
 * animations happen.
 */
package com.cydera.flytube.flyper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.cydera.drag.OverlayContent;
import com.cydera.flytube.R;
import com.cydera.flytube.flyper.service.FlyperService;
import com.cydera.flytube.player.PlayerBridge;
import com.cydera.flytube.view.Flytube;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

/**
 * Starts the floating player as the app does (FlyperService.sendShowUpdate) and runs every intent
 * started for the service through one service instance, as the system would.
 */
public class PlayerHarness {
    public final Application app = RuntimeEnvironment.getApplication();
    public FlyperService service;

    public PlayerHarness show(Parcelable data) {
        // Grants the overlay permission before every show, so the service may add its floating
        // window.
        ShadowSettings.setCanDrawOverlays(true);
        FlyperService.sendShowUpdate(app, FlyperService.class, 0L, data);
        return deliver();
    }

    public PlayerHarness deliver() {
        Intent intent;
        // The loop reads the started-service queue again after each delivery. Intents started
        // while an earlier one is handled are therefore delivered too.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // The first intent builds, creates and starts the service with start id 1. Later
            // intents go to that same instance, as a running service would receive them.
            if (service == null)
                service = Robolectric.buildService(FlyperService.class, intent).create().startCommand(0, 1).get();
            else service.onStartCommand(intent, 0, 1);
        }
        // Runs what the service posted to the main looper, so the window's views can be looked up
        // when show or deliver returns.
        idleFor(0);
        return this;
    }

    public void idleFor(long millis) {
        // Advances the paused main looper's clock by millis and runs everything that falls due. 0
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public List<View> windowViews() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /** The player's OverlayContent, or null when no player window is added. */
    public OverlayContent content() {
        // Returns the first OverlayContent among the window views; the close tests rely on it
        // being null once the window is gone.
        for (View view : windowViews()) if (view instanceof OverlayContent) return (OverlayContent) view;
        return null;
    }

    public WindowManager.LayoutParams params() {
        return (WindowManager.LayoutParams) content().getLayoutParams();
    }

    public View view(int id) {
        // The player layout is the content's first child, and ids are looked up inside it.
        return content().getChildAt(0).findViewById(id);
    }

    public Flytube player() {
        return (Flytube) view(R.id.flytube);
    }

    /** The object the page's script reaches as "Flytube". */
    public PlayerBridge bridge() {
        // Reads the interface registered with the web view's shadow, so calls on it reach the same
        // object the page's script would call.
        return (PlayerBridge) shadowOf(player()).getJavascriptInterface("Flytube");
    }

    public String url() {
        return shadowOf(player()).getLastLoadedUrl();
    }

    public String script() {
        return shadowOf(player()).getLastEvaluatedJavascript();
    }

    /** Touches the window's overlay: DOWN, MOVE by (dx, dy) unless both are 0, UP; then lets springs settle. */
    public void touch(int dx, int dy) {
        View overlay = view(R.id.overlay);
        long t = SystemClock.uptimeMillis();
        // The touch starts at (10,10) in the overlay's own coordinates, with the move and release
        // at +10 ms and +20 ms.
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        if (dx != 0 || dy != 0)
            overlay.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10 + dx, 10 + dy, 0));
        idleFor(2000);
    }
}
