/*
 * Opens a playlist link through the Open activity against a local YouTubeServer stub and checks
 * one of two outcomes. Either the player service is started with a VideoList of the playlist's
 * items, or an error toast appears and no service starts. The stub's root URL reaches the code
 * under test through a system property that is set before each test and cleared after it. Loading
 * runs on a background thread, so awaitOutcome polls the main looper until a service intent or a
 * toast shows up.
 */
package com.cydera.flytube.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.cydera.flytube.R;
import com.cydera.flytube.activity.Open;
import com.cydera.flytube.flyper.service.FlyperService;
import com.cydera.flytube.parcelable.VideoList;
import com.cydera.flytube.stubs.YouTubeServer;
import com.cydera.ui.Ids;
import com.cydera.ui.Text;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Playlist links opened from another app are loaded through YouTubeHelper.loadPlaylist. */
@RunWith(RobolectricTestRunner.class)
public class YouTubeHelperTest {

    private YouTubeServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The stub must be running before its root URL is published in the property. tearDown
        // clears the property so later tests do not see it.
        server = new YouTubeServer(0).start();
        System.setProperty("flytube.youtube.root", server.rootUrl());
        app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() {
        System.clearProperty("flytube.youtube.root");
        server.stop();
    }

    private void open(String playlistId) {
        // setup runs the activity through create, start and resume with a VIEW intent for the
        // playlist URL, as another app opening the link would.
        Robolectric.buildActivity(Open.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.youtube.com/playlist?list=" + playlistId))).setup();
    }

    /** Idles the main looper until the background task has delivered a service start or a toast. */
    private Intent awaitOutcome() throws InterruptedException {
        // Makes up to 200 rounds with 50 ms sleeps, about 10 s as the failure message says. Each
        // round idles the main looper so results posted by the background work get to run.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedService();
            if (started != null || ShadowToast.getLatestToast() != null) {
                // Returns the service intent, or null when only a toast appeared.
                return started;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no outcome within 10 s");
    }

    private static String toastText() {
        // The toast uses its own view, so its text is read from the Text with id Ids.text.
        return ((Text) ShadowToast.getLatestToast().getView().findViewById(Ids.text)).getText().toString();
    }

    @Test
    public void loadsPlaylistItemsIntoVideoListForPlayer() throws Exception {
        open("PLaliceFavourites");
        Intent started = awaitOutcome();

        assertEquals(FlyperService.class.getName(), started.getComponent().getClassName());
        assertEquals("com.cydera.flyper.SHOW_UPDATE", started.getAction());
        VideoList list = started.getParcelableExtra("com.cydera.flyper.DATA");
        // The items must arrive in the order the stub serves them.
        assertEquals(Arrays.asList("natureHike1", "kitchenCak3", "retroSynth1"), list.getVideoIds());
    }

    @Test
    public void unknownOrEmptyPlaylistShowsErrorAndStartsNothing() throws Exception {
        String error = app.getString(R.string.error);

        open("PLnobodyKnows");
        assertNull(awaitOutcome());
        assertEquals(error, toastText());

        // The reset keeps the second case from passing on the toast left by the first.
        ShadowToast.reset();
        open("PLbobEmpty");
        assertNull(awaitOutcome());
        assertEquals(error, toastText());
    }
}
