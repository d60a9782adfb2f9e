/*
 * Drives the Search and Details activities against a local YouTubeServer. It checks the lists,
 * info views and started intents for results, no results, quota exhaustion and connection failure.
 * Each test gets a new server in setUp, and tearDown stops it and clears the root property.
 * Loading runs on background threads, so every check that follows a request first goes through
 * Screens.waitFor with a predicate such as listed, and only then taps rows or reads views.
 */
package com.cydera.flytube.activity;

import static com.cydera.flytube.activity.Screens.info;
import static com.cydera.flytube.activity.Screens.shown;
import static com.cydera.flytube.activity.Screens.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cydera.flytube.R;
import com.cydera.flytube.stubs.YouTubeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 7 and 8: searching YouTube and a channel's details. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndDetailsTest {

    private YouTubeServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        // Clearing the property keeps later tests from reaching the address of this stopped
        // server.
        System.clearProperty("flytube.youtube.root");
    }

    private static boolean listed(RecyclerView list, int count) {
        // True only when the list is visible and its adapter holds exactly count items. The null
        // check keeps the predicate from throwing while it is polled before the adapter is set.
        return shown(list) && list.getAdapter() != null && list.getAdapter().getItemCount() == count;
    }

    private static void search(Search search, String query) {
        search.searchInput.setText(query);
        // Both calls are needed: the query is submitted by the IME search action, not by the text
        // change.
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Details as the app starts it, with Details.start. */
    private static Details details(String channelId) {
        Application app = RuntimeEnvironment.getApplication();
        Details.start(app, channelId);
        // Details.start only records a start request on the application. That recorded intent is
        // taken back and used to build the activity, so its extras are exactly the ones start put
        // in.
        return Robolectric.buildActivity(Details.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void searchListsVideosChannelsAndPlaylistsAndOpensThem() throws Exception {
        Search search = Robolectric.buildActivity(Search.class).setup().get();
        search(search, "hike");
        // Three rows for "hike". Row 0 is a channel that opens Details with its CHANNEL_ID, row 1
        // is a playlist and row 2 is a video, and both of those open as YouTube URLs.
        Screens.waitFor(() -> listed(search.resultsList, 3));

        Screens.tapRow(search.resultsList, 0);
        Intent channel = shadowOf(search).getNextStartedActivity();
        assertEquals(Details.class.getName(), channel.getComponent().getClassName());
        assertEquals("UCnatureTrails0000000001", channel.getStringExtra("CHANNEL_ID"));
        Screens.tapRow(search.resultsList, 1);
        assertEquals("https://www.youtube.com/playlist?list=PLnatureBest", shadowOf(search).getNextStartedActivity().getDataString());
        Screens.tapRow(search.resultsList, 2);
        Intent video = shadowOf(search).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://www.youtube.com/watch?v=natureHike1", video.getDataString());
    }

    @Test
    public void searchShowsEmptyAndQuotaViews() throws Exception {
        Search search = Robolectric.buildActivity(Search.class).setup().get();
        search(search, "zeppelin");
        Screens.waitFor(() -> shown(search.emptyView));
        // With no results the empty view shows R.string.empty with no action, so info ends in a
        // bare "|".
        assertEquals(string(R.string.empty) + "|", info(search.emptyView));
        assertFalse(shown(search.resultsList));

        // A quota of 0 makes the next search fail with the limit error, whose view offers the
        // YouTube action.
        server.setQuota(0);
        search(search, "bread");
        Screens.waitFor(() -> shown(search.errorView));
        assertEquals(string(R.string.error_limit) + "|" + string(R.string.action_youtube), info(search.errorView));
        assertFalse(shown(search.emptyView));

        // Any other failure keeps its description and drops the quota case's action.
        server.stop();
        search(search, "soup");
        // errorView is already visible from the quota case, so the wait matches its text rather
        // than its visibility.
        Screens.waitFor(() -> info(search.errorView).equals(string(R.string.error) + "|"));
        assertEquals(string(R.string.error_description), ((TextView) search.errorView.findViewById(R.id.subtext)).getText().toString());
    }

    @Test
    public void detailsShowsChannelHeaderAndUploadsAndOpensAVideo() throws Exception {
        Details details = details("UCnatureTrails0000000001");
        Screens.waitFor(() -> listed(details.recyclerView, 3));
        assertEquals("Nature Trails", details.getSupportActionBar().getTitle());
        assertTrue(shown(details.header));
        assertEquals("Hikes, lakes and birdsong filmed outdoors.", details.description.getText().toString());
        Screens.tapRow(details.recyclerView, 0);
        assertEquals("https://www.youtube.com/watch?v=natureBird3", shadowOf(details).getNextStartedActivity().getDataString());
    }

    @Test
    public void detailsEmptyErrorAndRetry() throws Exception {
        // This channel has no uploads. The title still comes from the channel, and the empty view
        // offers Retry.
        Details empty = details("UCbobsCorner000000000005");
        Screens.waitFor(() -> shown(empty.emptyView));
        assertEquals("Bob's Corner", empty.getSupportActionBar().getTitle());
        assertEquals(string(R.string.empty) + "|" + string(R.string.action_retry), info(empty.emptyView));

        // The port is kept so the restarted server answers at the root URL the screen already
        // uses.
        int port = server.port();
        server.stop();
        Details details = details("UCkitchenBasics000000002");
        Screens.waitFor(() -> shown(details.errorView));
        assertEquals(string(R.string.error) + "|" + string(R.string.action_retry), info(details.errorView));
        assertFalse(shown(details.recyclerView));
        server = new YouTubeServer(port).start();
        // Retry reloads the same channel. Three rows confirm the reload, and the error view must
        // then be hidden.
        Screens.tapAction(details.errorView);
        Screens.waitFor(() -> listed(details.recyclerView, 3));
        assertFalse(shown(details.errorView));
    }
}
