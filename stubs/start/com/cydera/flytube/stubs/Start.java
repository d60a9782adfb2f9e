// The program's start in its host, Robolectric (run by ./start; not a test). It does the host's
// part only: starts the YouTube replacement server and points the app at it, grants the overlay
// permission (unless FLYTUBE_OVERLAY=false), binds the billing stand-in where the Play Store's
// service would be, launches the launcher activity as a launcher does and follows every screen
// the app opens, printing what each shows. Given a link (FLYTUBE_LINK), it shares it to the app
// as another app would and prints what the floating player shows, reporting the page's player
// events to the bridge as the page's script would.
package com.cydera.flytube.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.vending.billing.PlayStoreBilling;
import com.cydera.flytube.player.PlayerBridge;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        YouTubeServer server = new YouTubeServer(0).start();
        System.setProperty("flytube.youtube.root", server.rootUrl());
        Application app = RuntimeEnvironment.getApplication();
        // Grants the overlay permission unless the variable is exactly "false", where on a device
        // the user grants it in settings.
        ShadowSettings.setCanDrawOverlays(!"false".equals(System.getenv("FLYTUBE_OVERLAY")));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService"),
                new PlayStoreBilling(app));
        try {
            open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            String link = System.getenv("FLYTUBE_LINK");
            if (link != null && !link.isEmpty()) {
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link);
                System.out.println("\n>> another app shares " + link);
                ResolveInfo target = app.getPackageManager().resolveActivity(share, 0);
                open(share.setClassName(app, target.activityInfo.name));
                player(app, server);
            }
        } finally {
            server.stop();
        }
    }

    /** Starts the activity the intent names, then every activity of the app it opens in turn. */
    private void open(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Stops after 10 screens even if the app keeps opening more, where a device would follow
        // every one; activities of other apps are only printed, never started.
        for (int screens = 0; intent != null && screens < 10; screens++) {
            ComponentName component = intent.getComponent();
            if (component == null || !component.getPackageName().equals(app.getPackageName())) {
                System.out.println("\n>> the app opens another app: " + intent);
                intent = shadowOf(app).getNextStartedActivity();
                continue;
            }
            Activity activity = Robolectric.buildActivity(Class.forName(component.getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            run();
            System.out.println("\n== " + component.getShortClassName() + (activity.isFinishing() ? " (finished)" : ""));
            if (!activity.isFinishing()) {
                print(activity.findViewById(android.R.id.content), "   ");
            }
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("   toast:");
                print(ShadowToast.getLatestToast().getView(), "     ");
                ShadowToast.reset();
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /** Runs the started player service and reports the page's events as its script would. */
    private void player(Application app, YouTubeServer server) throws Exception {
        Intent intent = shadowOf(app).getNextStartedService();
        while (intent != null && intent.getComponent() == null) { // a bound service, such as billing
            intent = shadowOf(app).getNextStartedService();
        }
        if (intent == null) {
            System.out.println("   (no player started)");
            return;
        }
        Service service = Robolectric.buildService(Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent)
                .create().get();
        service.onStartCommand(intent, 0, 1);
        run();
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View window : windows.getViews()) {
            WebView page = find(window, WebView.class);
            if (page != null) {
                ShadowWebView shadow = shadowOf(page);
                String url = shadow.getLastLoadedUrl();
                System.out.println("\n== floating player: page " + url);
                PlayerBridge bridge = (PlayerBridge) shadow.getJavascriptInterface(PlayerBridge.INTERFACE);
                String id = url.substring(url.indexOf("?v=") + 3);
                bridge.onReady();
                bridge.onTitle(title(server, id));
                // A fixed duration of 212 and a seek to 1 for every video, where the page's script
                // would report what its player actually does.
                bridge.onDuration(212);
                bridge.onPlay();
                bridge.onSeek(1);
                run();
                System.out.println("   script sent to the page: " + shadow.getLastEvaluatedJavascript());
                tap(window.findViewById(com.cydera.flytube.R.id.overlay));
                System.out.println("   (a tap on the video shows the controls)");
                print(window, "   ");
            }
        }
    }

    /** The video's title as the page's player would learn it. */
    private static String title(YouTubeServer server, String id) throws Exception {
        try (Reader in = new InputStreamReader(new URL(server.rootUrl() + "youtube/v3/videos?part=snippet&key=start&id=" + id).openStream(), "UTF-8")) {
            JsonArray items = new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("items");
            return items.size() == 0 ? id : items.get(0).getAsJsonObject().getAsJsonObject("snippet").get("title").getAsString();
        }
    }

    /** A person's tap: down and up in one place. */
    private static void tap(View view) throws InterruptedException {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Lets the app run for a while: the main looper and the background tasks it waits for. */
    private static void run() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            // Each pass advances the main looper 100 ms of simulated time but sleeps only 50 ms of
            // real time, so 30 passes give 3 s on the looper and just 1.5 s to background threads;
            // slower tasks will not have finished.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Prints what a person sees: shown texts and [buttons] without text, in layout order. */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view.hasOnClickListeners() && !(view instanceof ViewGroup) && view.getId() != View.NO_ID) {
            System.out.println(indent + "[" + view.getResources().getResourceEntryName(view.getId()) + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
