/*
 * Static helpers shared by the Robolectric screen tests. startServer runs a YouTubeServer and
 * publishes its root URL in a system property, which callers must clear and stop in their
 * tearDown. bindBilling routes the in-app billing bind intent to a PlayStoreBilling object, and
 * signIn stores an account preference. The other helpers drive views step by step: waitFor and
 * latestToast drain the main looper before they look, tapRow forces a layout so rows exist, and
 * info flattens an info view into one string that a test can compare.
 */
package com.cydera.flytube.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.PlayStoreBilling;
import com.cydera.flytube.R;
import com.cydera.flytube.stubs.YouTubeServer;
import com.cydera.ui.Ids;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.Callable;

/** Shared steps of the screen tests: the YouTube stand-in, billing binding, waiting, toasts. */
final class Screens {

    private Screens() {
    }

    static YouTubeServer startServer() throws IOException {
        // The address the server really uses is read back through rootUrl, so no caller depends on
        // a fixed port.
        YouTubeServer server = new YouTubeServer(0).start();
        System.setProperty("flytube.youtube.root", server.rootUrl());
        return server;
    }

    static PlayStoreBilling bindBilling() {
        Application app = RuntimeEnvironment.getApplication();
        PlayStoreBilling billing = new PlayStoreBilling(app);
        // Any bindService call for this action and package resolves to the given component and
        // gets the billing object back, so screens that bind to in-app billing connect to it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService"),
                billing);
        return billing;
    }

    /** Signs an account in the way AccountLogin stores it. */
    static void signIn(String account) {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the account is stored before the next screen reads it.
        // The file name is the package name followed by _google.
        app.getSharedPreferences(app.getPackageName() + "_google", Context.MODE_PRIVATE)
                .edit().putString("com.cydera.flytube.ACCOUNT", account).commit();
    }

    /** Idles the main looper until the condition holds (background tasks run on real threads). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten-second deadline. Each round drains queued main-thread work, tests the condition,
        // then sleeps 20 ms so background threads can post their results.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            // The condition is checked before the deadline, so a success on the last round still
            // passes. After the deadline the test fails instead of looping forever.
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /** The text of the latest Toaster message (a toast with the app's own view). */
    static String latestToast() {
        // Idling first lets a toast posted to the main looper appear before it is read. The result
        // is null when no toast exists, and the cast assumes a TextView with Ids.text in the
        // toast's view.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(Ids.text)).getText().toString();
    }

    /** Lays the list out and taps the row at the position. */
    static void tapRow(RecyclerView list, int position) {
        // A fixed 480 by 2000 pixel layout makes the RecyclerView bind holders for the rows that
        // fit. A position outside that area has no holder, and the click below then throws
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The title and the action text of an Info view, as "title|action". */
    static String info(View info) {
        // A hidden action gives an empty tail, so an info view with no action reads "title|" and
        // one with a visible action reads "title|action text".
        return ((TextView) info.findViewById(R.id.text)).getText() + "|"
                + (shown(info.findViewById(R.id.action)) ? ((TextView) info.findViewById(R.id.action)).getText() : "");
    }

    static void tapAction(View info) {
        info.findViewById(R.id.action).performClick();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
