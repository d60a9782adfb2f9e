/*
 * Exercises Settings, Changes, Upgrade, Donate and Browse with billing bound through
 * Screens.bindBilling and every purchase answered as cancelled. setUp starts the YouTube server,
 * clears the intro flag and binds billing before any activity is built. buyUnpaid is the shared
 * purchase round trip: it checks the pending IntentSender request, fires it, confirms the
 * requested SKU and delivers a cancelled result. After that, gated features must stay off and the
 * upgrade offer and banner must stay visible.
 */
package com.cydera.flytube.activity;

import static com.cydera.flytube.activity.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.GridView;
import android.widget.ListView;

import com.android.vending.billing.PlayStoreBilling;
import com.cydera.flytube.R;
import com.cydera.flytube.activity.navigation.NavigationActivity;
import com.cydera.flytube.preferences.AutoPreferences;
import com.cydera.flytube.preferences.IntroPreferences;
import com.cydera.flytube.preferences.WindowPreferences;
import com.cydera.flytube.stubs.YouTubeServer;
import com.cydera.ui.Ids;
import com.cydera.ui.widget.Changelog;
import com.cydera.ui.widget.NavigationItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 11-13 and the banner of job 14: settings, changelog, upgrade and donations. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndStoreTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private YouTubeServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
        // With the intro still pending, Browse would start Intro first, as StartTest shows.
        new IntroPreferences(app).setIntroPending(false);
        // Registered before any activity is built, so their billing bind resolves.
        Screens.bindBilling();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("flytube.youtube.root");
    }

    /** Checks that the activity asked the store for the product and answers as its screen does: nothing paid. */
    private ShadowActivity.IntentSenderRequest buyUnpaid(Activity activity, String sku) throws Exception {
        ShadowActivity.IntentSenderRequest buy = shadowOf(activity).getLastIntentSenderRequest();
        assertEquals(123, buy.requestCode);
        // Firing the IntentSender starts the store's purchase activity, whose sku extra names the
        // product that was requested.
        buy.send();
        assertEquals(sku, shadowOf(app).getNextStartedActivity().getStringExtra("sku"));
        shadowOf(activity).callOnActivityResult(123, Activity.RESULT_CANCELED, PlayStoreBilling.buyResult());
        // The request is returned so a caller can tell two purchase attempts apart by identity.
        return buy;
    }

    private static boolean upgradeOffered(NavigationActivity activity) {
        ListView list = activity.navigation.findViewById(Ids.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A navigation item with id 4 counts as the upgrade offer. The loop returns as soon as
            // it finds one.
            if (((NavigationItem) list.getAdapter().getItem(i)).getId() == 4) return true;
        }
        return false;
    }

    private static <T extends Activity> T screen(Class<T> type) throws Exception {
        T activity = Robolectric.buildActivity(type).setup().get();
        // With an always-true condition, waitFor just drains the main looper once, so work posted
        // during setup runs before the test touches any view.
        Screens.waitFor(() -> true);
        return activity;
    }

    @Test
    public void settingsStoreSwitchesAndGateUpgradeFeatures() throws Exception {
        Settings settings = screen(Settings.class);
        AutoPreferences auto = new AutoPreferences(app);
        WindowPreferences window = new WindowPreferences(app);
        // One click each turns both switches off, and the change is read back through separate
        // preference objects.
        settings.findViewById(R.id.auto).performClick();
        settings.findViewById(R.id.snap).performClick();
        assertFalse(auto.isAuto());
        assertFalse(window.isSnap());

        // Resize needs the upgrade: a purchase starts instead, and paying nothing stores nothing.
        settings.findViewById(R.id.resize).performClick();
        ShadowActivity.IntentSenderRequest resizeBuy = buyUnpaid(settings, "product.upgrade");
        assertFalse(window.isResize());

        settings.findViewById(R.id.coloring).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        GridView colours = picker.findViewById(Ids.colors);
        // Picking the colour at position 5 also needs the upgrade, so a second and distinct
        // purchase request starts. After it is cancelled, getColoring with 1 still yields theme 1.
        colours.performItemClick(null, 5, colours.getAdapter().getItemId(5));
        assertNotSame(resizeBuy, buyUnpaid(settings, "product.upgrade"));
        assertEquals(1, window.getColoring(app, 1).theme);

        // Nothing was bought, so the navigation still offers the upgrade and the banner is
        // visible.
        assertTrue(upgradeOffered(settings));
        assertTrue(shown(settings.findViewById(R.id.banner)));

        shadowOf(settings).clickMenuItem(R.id.changes);
        assertEquals(Changes.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changesShowsTheChangelog() throws Exception {
        Changelog changelog = screen(Changes.class).findViewById(R.id.changelog);
        // Two releases with three changes between them.
        assertEquals(5, changelog.getAdapter().getItemCount());
    }

    @Test
    public void unpaidUpgradeAndDonationsLeaveUpgradeLockedAndAdsOn() throws Exception {
        Upgrade upgrade = screen(Upgrade.class);
        upgrade.findViewById(R.id.upgrade).performClick();
        // Each button asks for its own SKU, and each request is cancelled in turn.
        buyUnpaid(upgrade, "product.upgrade");

        Donate donate = screen(Donate.class);
        donate.findViewById(R.id.coffee).performClick();
        buyUnpaid(donate, "product.donate.coffee");
        donate.findViewById(R.id.drink).performClick();
        buyUnpaid(donate, "product.donate.drink");
        donate.findViewById(R.id.cigarettes).performClick();
        buyUnpaid(donate, "product.donate.cigarettes");

        Browse browse = screen(Browse.class);
        assertTrue(upgradeOffered(browse));
        // After four cancelled purchases, another screen still offers the upgrade and shows ads.
        assertTrue(shown(browse.findViewById(R.id.banner)));
    }
}
