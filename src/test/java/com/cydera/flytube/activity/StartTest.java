/*
 * Covers the launch path. Loading waits one second and then opens Permissions or Browse according
 * to the overlay grant. Permissions sends the user to the system overlay screen and lets the fab
 * continue once the grant is given. Intro pages through its steps and clears the pending flag. The
 * overlay grant is set with ShadowSettings.setCanDrawOverlays, and time moves forward by idling
 * the main looper for given durations.
 */
package com.cydera.flytube.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.cydera.flytube.R;
import com.cydera.flytube.preferences.IntroPreferences;
import com.cydera.flytube.stubs.YouTubeServer;
import com.cydera.ui.Button;
import com.cydera.ui.setting.SettingSwitch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

/** Jobs 1-3: the launcher's redirect, the overlay grant screen and the intro. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private YouTubeServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("flytube.youtube.root");
    }

    private static Intent launcher() {
        // Built like the home screen's launch intent, with MAIN, LAUNCHER and the Loading class.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), Loading.class.getName());
    }

    private static String started(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started. Each call consumes one intent, so the next call
        // sees the next start.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void loadingRedirectsAfterOneSecondByOverlayGrant() {
        ShadowSettings.setCanDrawOverlays(false);
        Loading loading = Robolectric.buildActivity(Loading.class, launcher()).setup().get();
        // Nothing has started at 900 ms, and 100 ms more brings it to 1000 ms, when the redirect
        // fires. Together the two checks pin the delay between 900 and 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(started(loading));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Permissions.class.getName(), started(loading));
        // Loading finishes itself after redirecting.
        assertTrue(loading.isFinishing());

        // With the grant present, the same one-second delay leads to Browse.
        ShadowSettings.setCanDrawOverlays(true);
        loading = Robolectric.buildActivity(Loading.class, launcher()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Browse.class.getName(), started(loading));
        assertTrue(loading.isFinishing());
    }

    @Test
    public void permissionsSwitchOpensOverlayScreenAndFabContinuesOnceGranted() {
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<Permissions> controller = Robolectric.buildActivity(Permissions.class).setup();
        Permissions permissions = controller.get();
        SettingSwitch overlay = permissions.findViewById(R.id.overlay);
        assertTrue(Screens.shown(overlay));
        // A positive translationY means the fab sits moved down while the grant is missing.
        assertTrue("fab hidden without the grant", permissions.findViewById(R.id.fab).getTranslationY() > 0);

        overlay.performClick();
        Intent next = shadowOf(permissions).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next.getAction());
        // The request names this app through a package: URI built from its package name.
        assertEquals(Uri.parse("package:" + permissions.getPackageName()), next.getData());

        // The user grants it in the system screen and comes back.
        ShadowSettings.setCanDrawOverlays(true);
        // Pausing and resuming mirrors the return from the system screen. The grant is checked
        // again and the fab's translationY goes back to 0.
        controller.pause().resume();
        assertEquals(0f, permissions.findViewById(R.id.fab).getTranslationY(), 0f);
        permissions.findViewById(R.id.fab).performClick();
        assertEquals(Browse.class.getName(), started(permissions));
        assertTrue(permissions.isFinishing());
    }

    @Test
    public void introPagesButtonsAndFlag() {
        ShadowSettings.setCanDrawOverlays(true);
        IntroPreferences preferences = new IntroPreferences(RuntimeEnvironment.getApplication());
        // First run: Browse shows the intro.
        assertEquals(Intro.class.getName(), started(Robolectric.buildActivity(Browse.class).setup().get()));

        Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
        Button left = intro.findViewById(R.id.left), right = intro.findViewById(R.id.right);
        // This app handles YouTube links itself, so the default-app page is left out.
        assertEquals(2, intro.pager.getAdapter().getCount());
        assertEquals(Screens.string(R.string.action_skip), left.getText().toString());
        assertEquals(Screens.string(R.string.action_next), right.getText().toString());

        // From page 0, Next moves to page 1, where the buttons read Prev and Done. Prev then
        // returns to page 0 and brings Skip back.
        right.performClick();
        assertEquals(1, intro.pager.getCurrentItem());
        assertEquals(Screens.string(R.string.action_prev), left.getText().toString());
        assertEquals(Screens.string(R.string.action_done), right.getText().toString());
        left.performClick();
        assertEquals(0, intro.pager.getCurrentItem());
        assertEquals(Screens.string(R.string.action_skip), left.getText().toString());
        right.performClick();
        // Next goes to page 1, and Done then finishes the intro and clears the pending flag, so
        // Browse starts nothing afterwards.
        right.performClick();
        assertTrue(intro.isFinishing());
        assertFalse(preferences.isIntroPending());
        assertNull(started(Robolectric.buildActivity(Browse.class).setup().get()));

        // Another app owning YouTube links adds the default-app page in front.
        ResolveInfo other = new ResolveInfo();
        // Only activityInfo's package and class name are filled in. The package manager returns
        // this entry for a youtube.com VIEW intent.
        other.activityInfo = new ActivityInfo();
        other.activityInfo.packageName = "com.google.android.youtube";
        other.activityInfo.name = "com.google.android.youtube.UrlActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/")), other);

        // The flag is set again so the intro runs a second time with the extra page.
        preferences.setIntroPending(true);
        intro = Robolectric.buildActivity(Intro.class).setup().get();
        assertEquals(3, intro.pager.getAdapter().getCount());
        // Skip on the first page ends it the same way as Done.
        ((Button) intro.findViewById(R.id.left)).performClick();
        assertTrue(intro.isFinishing());
        assertFalse(preferences.isIntroPending());
    }
}
