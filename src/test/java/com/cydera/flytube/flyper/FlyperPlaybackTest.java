/*
 * Drives the floating player through PlayerHarness and checks the playback wiring in both
 * directions. Controls send commands into the page as script, and the page reports state back
 * through the bridge. Each test starts the player by sending a Video or VideoList the way the app
 * does. It then asserts on the last loaded URL, the last evaluated script, and the icons or
 * visibility of the controls. Bridge callbacks are followed by idleFor(0) because their effects on
 * views are posted to the main looper and only show once it runs.
 */
package com.cydera.flytube.flyper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cydera.flytube.R;
import com.cydera.flytube.parcelable.Video;
import com.cydera.flytube.parcelable.VideoList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlyperPlaybackTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own harness and no
     * service or window carries over from another test.
     */
    private final PlayerHarness h = new PlayerHarness();

    /**
     * The URL the player is expected to load for a video id is the bundled asset page with the id
     * as its v parameter, so "natureHike1" gives "...youtube.html?v=natureHike1".
     */
    private static String page(String id) {
        return "file:///android_asset/youtube.html?v=" + id;
    }

    /**
     * Returns the resource id the ImageView's drawable was created from, which is how the tests
     * tell which icon is shown.
     */
    private int icon(int id) {
        return shadowOf(((ImageView) h.view(id)).getDrawable()).getCreatedFromResId();
    }

    private boolean shown(int id) {
        return h.view(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void videoLoadsItsPage() {
        h.show(new Video().setVideoId("natureHike1"));

        assertEquals(page("natureHike1"), h.url());
        // 256 is the width the window is expected to open at when no size has been saved.
        assertEquals(256, h.params().width);
    }

    @Test
    public void playPauseSendsScriptAndFlipsIcon() {
        h.show(new Video().setVideoId("natureHike1"));

        // A click only sends script to the page; the icon changes only once the page confirms
        // through onPlay or onPause on the bridge.
        h.view(R.id.play).performClick();
        assertEquals("play();", h.script());
        h.bridge().onPlay();
        h.idleFor(0);
        assertEquals(R.mipmap.ic_pause_white_24dp, icon(R.id.play));

        h.view(R.id.play).performClick();
        assertEquals("pause();", h.script());
        h.bridge().onPause();
        h.idleFor(0);
        assertEquals(R.mipmap.ic_play_arrow_white_24dp, icon(R.id.play));
    }

    @Test
    public void seekingSendsSeek() {
        h.show(new Video().setVideoId("natureHike1"));
        // The duration reported by the page becomes the seek bar maximum, here 300 seconds.
        h.bridge().onDuration(300);
        h.idleFor(0);
        SeekBar seek = (SeekBar) h.view(R.id.seek);
        SeekBar.OnSeekBarChangeListener user = shadowOf(seek).getOnSeekBarChangeListener();

        // Setting the progress between start and stop of tracking acts like a user drag. The seek
        // is sent when tracking stops, so the last script is seek(90) and the time label shows 90
        // seconds as 01:30.
        user.onStartTrackingTouch(seek);
        seek.setProgress(90);
        user.onStopTrackingTouch(seek);

        assertEquals(300, seek.getMax());
        assertEquals("seek(90);", h.script());
        assertEquals("01:30", ((TextView) h.view(R.id.time)).getText().toString());
    }

    @Test
    public void previousNextAndAutoNextMoveThroughQueue() {
        h.show(new VideoList().addVideoId("natureHike1").addVideoId("natureLake2").addVideoId("natureBird3"));
        assertEquals(page("natureHike1"), h.url());
        // On the first of three items there is nothing before it, so prev is hidden and next is
        // shown.
        assertFalse(shown(R.id.prev));
        assertTrue(shown(R.id.next));

        h.view(R.id.next).performClick();
        assertEquals(page("natureLake2"), h.url());
        assertTrue(shown(R.id.prev));

        h.view(R.id.prev).performClick();
        assertEquals(page("natureHike1"), h.url());
        assertFalse(shown(R.id.prev));

        // Two ends of playback move from the first item through the second to the third, which is
        // the last in the queue.
        h.bridge().onEnd();
        h.bridge().onEnd();
        h.idleFor(0);
        assertEquals(page("natureBird3"), h.url());
        assertFalse(shown(R.id.next));
        assertTrue(shown(R.id.prev));

        // An end on the last item loads nothing new, so the URL stays on the third video.
        h.bridge().onEnd();
        h.idleFor(0);
        assertEquals(page("natureBird3"), h.url());
    }

    /** The last window added holds the "play now or append" prompt. */
    private void choose(int button) {
        // windowViews lists windows in the order they were added. The 1000 ms idle lets whatever
        // the choice posts run before the test reads the player again.
        View prompt = h.windowViews().get(h.windowViews().size() - 1);
        prompt.findViewById(button).performClick();
        h.idleFor(1000);
    }

    @Test
    public void videoArrivingDuringPlaybackAsksPlayNowOrAppend() {
        h.show(new Video().setVideoId("natureHike1"));
        // The page first reports that it is playing, so the next video arrives during playback.
        h.bridge().onPlay();
        h.idleFor(0);

        h.show(new Video().setVideoId("natureLake2"));
        // The arriving video is held back until a choice is made, so the page does not change yet.
        assertEquals(page("natureHike1"), h.url());
        // The first button plays the new video at once. Next stays hidden afterwards, so the new
        // video was not queued behind the old one.
        choose(com.cydera.ui.R.id.first);
        assertEquals(page("natureLake2"), h.url());
        assertFalse(shown(R.id.next));

        h.show(new Video().setVideoId("natureBird3"));
        // The second button appends: the current video keeps playing, and next becomes visible and
        // leads to the appended video.
        choose(com.cydera.ui.R.id.second);
        assertEquals(page("natureLake2"), h.url());
        assertTrue(shown(R.id.next));
        h.view(R.id.next).performClick();
        assertEquals(page("natureBird3"), h.url());
    }
}
