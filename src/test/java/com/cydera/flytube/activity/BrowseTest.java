/*
 * Robolectric tests of the Browse screen against a local YouTube server stub. They cover the
 * navigation drawer's entries and the screens they start, the trending tab's load, error, retry
 * and quota views, signing in and out from the subscriptions tab, and opening a playlist. Each
 * test starts a fresh server and marks the intro as not pending. Teardown stops the server and
 * clears the root property, so tests share no state.
 */
package com.cydera.flytube.activity;

import static com.cydera.flytube.activity.Screens.info;
import static com.cydera.flytube.activity.Screens.shown;
import static com.cydera.flytube.activity.Screens.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.android.vending.billing.PlayStoreBilling;
import com.cydera.flytube.R;
import com.cydera.flytube.activity.navigation.NavigationActivity;
import com.cydera.flytube.preferences.IntroPreferences;
import com.cydera.flytube.stubs.YouTubeServer;
import com.cydera.flytube.subscriptions.base.BaseListFragment;
import com.cydera.ui.Ids;
import com.cydera.ui.widget.NavigationItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 4-6: the drawer, the three Browse tabs, signing in and out. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    private YouTubeServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
        // Runs before any activity is built, so every launch in these tests starts with the intro
        // not pending.
        new IntroPreferences(RuntimeEnvironment.getApplication()).setIntroPending(false);
    }

    @After
    public void tearDown() {
        server.stop();
        // Clearing this system property keeps one test's root setting from reaching the next.
        System.clearProperty("flytube.youtube.root");
    }

    private static Browse browse() {
        // setup drives the activity through create, start and resume, so the tab fragments exist
        // by the time tab reads them.
        return Robolectric.buildActivity(Browse.class).setup().get();
    }

    private static BaseListFragment tab(Browse browse, int position) {
        // Relies on the fragment manager listing the pager's fragments in tab order.
        return (BaseListFragment) browse.getSupportFragmentManager().getFragments().get(position);
    }

    private static boolean listed(BaseListFragment tab, int count) {
        // True only when the list is visible, has an adapter and holds exactly count rows.
        return shown(tab.recyclerView) && tab.recyclerView.getAdapter() != null
                && tab.recyclerView.getAdapter().getItemCount() == count;
    }

    private static List<Integer> drawerIds(NavigationActivity activity) {
        ListView list = activity.navigation.findViewById(Ids.list);
        List<Integer> ids = new ArrayList<>();
        // Ids are collected in row order, so the list compares directly against the expected
        // drawer order.
        for (int i = 0; i < list.getAdapter().getCount(); i++) ids.add(((NavigationItem) list.getAdapter().getItem(i)).getId());
        return ids;
    }

    /** Picks the drawer entry with the id and returns the screen it started, or null. */
    private static String pick(NavigationActivity activity, int id) {
        ListView list = activity.navigation.findViewById(Ids.list);
        // The row is found by its id, so the click follows the entry even if the drawer order
        // changes.
        list.performItemClick(null, drawerIds(activity).indexOf(id), id);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null means the entry started no activity, as when it names the screen already shown.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static Intent nextView(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Fails the test unless the next started activity is a view intent.
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        return next;
    }

    @Test
    public void drawerEntriesStartTheirScreensAndUpgradeStaysWhileNotOwned() throws Exception {
        // A purchase the store reports still fails the licence check, so it is not owned.
        Screens.bindBilling().addPurchase("{\"productId\":\"product.upgrade\",\"purchaseToken\":\"t\"}", "c2lnbmF0dXJl");
        Browse browse = browse();
        Screens.waitFor(() -> true);
        assertEquals(Arrays.asList(1, 2, 3, 0, 4, 5), drawerIds(browse));
        // The banner stays shown because the upgrade is not owned.
        assertTrue(shown(browse.findViewById(R.id.banner)));
        assertEquals(Intro.class.getName(), pick(browse, 1));
        // Picking Browse's own entry from Browse starts nothing.
        assertNull(pick(browse, 2));
        assertEquals(Settings.class.getName(), pick(browse, 3));
        assertEquals(Upgrade.class.getName(), pick(browse, 4));
        assertEquals(Donate.class.getName(), pick(browse, 5));

        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        Screens.waitFor(() -> true);
        // The upgrade entry also stays in the Settings drawer while the upgrade is not owned.
        assertTrue(drawerIds(settings).contains(4));
        // From Settings, the Browse entry starts Browse and Settings' own entry starts nothing.
        assertEquals(Browse.class.getName(), pick(settings, 2));
        assertNull(pick(settings, 3));
    }

    @Test
    public void trendingLoadsFromServerAndTapOpensTheVideo() throws Exception {
        Browse browse = browse();
        // Browse has three tabs and opens on trending, whose title shows in the action bar.
        assertEquals(3, browse.pager.getAdapter().getCount());
        assertEquals(string(R.string.trends), browse.getSupportActionBar().getTitle());
        BaseListFragment trending = tab(browse, 0);
        // Waits until the trending list holds the eight rows the server returns.
        Screens.waitFor(() -> listed(trending, 8));
        Screens.tapRow(trending.recyclerView, 0);
        // Tapping the first row must start a view intent for that video's watch link.
        assertEquals("https://www.youtube.com/watch?v=retroSynth1", nextView(browse).getDataString());
    }

    @Test
    public void trendingErrorRetryAndQuotaViews() throws Exception {
        // The port is kept, so a server restarted on it serves the same root.
        int port = server.port();
        // With the server stopped before Browse is built, the first trending load fails.
        server.stop();
        Browse browse = browse();
        BaseListFragment trending = tab(browse, 0);
        Screens.waitFor(() -> shown(trending.errorView));
        // info is expected to give the error text and its action text joined by a bar.
        assertEquals(string(R.string.error) + "|" + string(R.string.action_retry), info(trending.errorView));
        assertFalse(shown(trending.recyclerView));

        // Restarting the server on the same port lets the retry from the error view succeed.
        server = new YouTubeServer(port).start();
        Screens.tapAction(trending.errorView);
        Screens.waitFor(() -> listed(trending, 8));
        assertFalse(shown(trending.errorView));

        // With a zero quota, a newly built Browse must show the quota error with a YouTube action
        // instead of retry.
        server.setQuota(0);
        BaseListFragment limited = tab(browse(), 0);
        Screens.waitFor(() -> shown(limited.errorView));
        assertEquals(string(R.string.error_limit) + "|" + string(R.string.action_youtube), info(limited.errorView));
        Screens.tapAction(limited.errorView); // no YouTube app here: the web site opens
        assertEquals("https://www.youtube.com/", shadowOf(limited.getActivity()).getNextStartedActivity().getDataString());
    }

    @Test
    public void signInFromTabLoadsSubscriptionsAndLogoutShowsSignInAgain() throws Exception {
        Browse browse = browse();
        // The subscriptions tab starts signed out, with the auth view shown and no logout item.
        browse.pager.setCurrentItem(1);
        BaseListFragment subscriptions = tab(browse, 1);
        assertTrue(shown(subscriptions.authView));
        assertFalse(browse.logoutItem.isVisible());

        Screens.tapAction(subscriptions.authView);
        // The auth action starts the account picker with request code 1010, and the test answers
        // it as though an account had been chosen.
        ShadowActivity.IntentForResult picker = shadowOf(browse).getNextStartedActivityForResult();
        assertEquals(1010, picker.requestCode);
        shadowOf(browse).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "alice@example.com"));
        // After sign-in, the list holds two rows and the logout item appears.
        Screens.waitFor(() -> listed(subscriptions, 2));
        assertFalse(shown(subscriptions.authView));
        assertTrue(browse.logoutItem.isVisible());
        Screens.tapRow(subscriptions.recyclerView, 0);
        Intent details = shadowOf(browse).getNextStartedActivity();
        // A subscription row opens Details and passes the channel id in the CHANNEL_ID extra.
        assertEquals(Details.class.getName(), details.getComponent().getClassName());
        assertEquals("UCnatureTrails0000000001", details.getStringExtra("CHANNEL_ID"));

        // Logout from the menu must bring back the auth view, hide the list and the logout item,
        // and toast the logout text.
        shadowOf(browse).clickMenuItem(R.id.logout);
        Screens.waitFor(() -> shown(subscriptions.authView));
        assertFalse(shown(subscriptions.recyclerView));
        assertFalse(browse.logoutItem.isVisible());
        assertEquals(string(R.string.logout), Screens.latestToast());
    }

    @Test
    public void playlistsTabOfSignedInAccountOpensThePlaylist() throws Exception {
        // The account is saved before Browse is built, so the playlists tab loads without the
        // picker.
        Screens.signIn("alice@example.com");
        Browse browse = browse();
        browse.pager.setCurrentItem(2);
        assertEquals(string(R.string.playlists), browse.getSupportActionBar().getTitle());
        BaseListFragment playlists = tab(browse, 2);
        Screens.waitFor(() -> listed(playlists, 2));
        Screens.tapRow(playlists.recyclerView, 0);
        // Tapping a playlist row must start a view intent for that playlist's link.
        assertEquals("https://www.youtube.com/playlist?list=PLaliceFavourites", nextView(browse).getDataString());
    }
}
