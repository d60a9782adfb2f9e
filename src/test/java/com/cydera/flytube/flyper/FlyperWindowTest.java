/*
 * Checks the player window itself rather than playback. It covers control auto-hide, fullscreen
 * toggling, and closing from the button or from the notification. It also covers the share and
 * open-in-app intents, and resizing and moving with the size and position saved. Where a saved
 * state matters, tests write WindowPreferences before show, because the window reads them when it
 * opens. After clicks and touches they idle the main looper for 1000 to 2000 ms, so animated size
 * and position changes finish before the layout params are read.
 */
package com.cydera.flytube.flyper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cydera.flytube.R;
import com.cydera.flytube.parcelable.Video;
import com.cydera.flytube.preferences.WindowPreferences;
import com.cydera.overlay.ArrowView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlyperWindowTest {
    private final PlayerHarness h = new PlayerHarness();

    private int icon(int id) {
        return shadowOf(((ImageView) h.view(id)).getDrawable()).getCreatedFromResId();
    }

    private int visibility(int id) {
        return h.view(id).getVisibility();
    }

    @Test
    public void tapShowsControlsThatHideAfterThreeSeconds() {
        h.show(new Video().setVideoId("natureHike1"));
        // Controls start hidden until the overlay is tapped.
        assertEquals(View.GONE, visibility(R.id.controls));

        // A tap without movement shows the controls. touch itself idles 2000 ms, so the controls
        // are still visible 2500 ms after the tap and gone by 4500 ms.
        h.touch(0, 0);
        assertEquals(View.VISIBLE, visibility(R.id.controls));
        h.idleFor(500);
        assertEquals(View.VISIBLE, visibility(R.id.controls));
        h.idleFor(2000);
        assertEquals(View.GONE, visibility(R.id.controls));
    }

    @Test
    public void fullscreenTogglesSizeAndIcon() {
        // The saved position x=30, y=60 is what leaving fullscreen must restore.
        new WindowPreferences(h.app).setX(30).setY(60);
        h.show(new Video().setVideoId("natureHike1"));
        h.view(R.id.toggle).performClick();
        h.idleFor(1000);
        // Fullscreen takes the full display width at the top-left corner, with a height greater
        // than the windowed 180.
        assertEquals(h.app.getResources().getDisplayMetrics().widthPixels, h.params().width);
        assertTrue(h.params().height > 180);
        assertEquals(0, h.params().x);
        assertEquals(0, h.params().y);
        assertEquals(R.mipmap.ic_fullscreen_exit_white_24dp, icon(R.id.toggle));

        h.view(R.id.toggle).performClick();
        h.idleFor(1000);
        // Leaving fullscreen returns to the default 256 by 180 size and to the saved position.
        assertEquals(256, h.params().width);
        assertEquals(180, h.params().height);
        assertEquals(30, h.params().x);
        assertEquals(60, h.params().y);
        assertEquals(R.mipmap.ic_fullscreen_white_24dp, icon(R.id.toggle));
    }

    @Test
    public void closeButtonRemovesWindowAndStopsService() {
        h.show(new Video().setVideoId("natureHike1"));
        h.view(R.id.close).performClick();
        // deliver hands any service intents the close click started to the same service instance;
        // without it they would never reach onStartCommand.
        h.deliver();
        h.idleFor(2000);

        assertNull(h.content());
        assertTrue(shadowOf(h.service).isStoppedBySelf());
    }

    @Test
    public void notificationClosesAll() {
        h.show(new Video().setVideoId("natureHike1"));
        // The foreground notification's content intent is the close-all request. It is replayed
        // straight into onStartCommand with start id 2, as the system would deliver a second
        // start.
        Notification notification = shadowOf(h.service).getLastForegroundNotification();
        Intent closeAll = shadowOf(notification.contentIntent).getSavedIntent();
        h.service.onStartCommand(closeAll, 0, 2);
        h.idleFor(2000);

        assertNull(h.content());
        assertTrue(shadowOf(h.service).isStoppedBySelf());
    }

    @Test
    public void shareOpensChooserWithWatchLink_launchAndResizeHandleHiddenByDefault() {
        h.show(new Video().setVideoId("natureHike1"));
        // Launch stays hidden because no package named like the YouTube app is installed here. No
        // ArrowView is found because resizing is not turned on in preferences.
        assertEquals(View.GONE, visibility(R.id.launch));
        assertNull(handle(h.content()));

        h.view(R.id.share).performClick();
        Intent chooser = shadowOf(h.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the public watch link built from the video id.
        assertEquals("https://www.youtube.com/watch?v=natureHike1", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void openInYoutubeAppAtCurrentSecond() {
        // Installing a package with this name is what makes the launch button visible in this
        // test.
        PackageInfo youtube = new PackageInfo();
        youtube.packageName = "com.google.android.youtube";
        shadowOf(h.app.getPackageManager()).installPackage(youtube);
        h.show(new Video().setVideoId("natureHike1"));
        h.bridge().onDuration(300);
        // The page reports position 42 s, which becomes the t=42s parameter of the link opened in
        // the app.
        h.bridge().onSeek(42);
        h.idleFor(0);

        assertEquals(View.VISIBLE, visibility(R.id.launch));
        h.view(R.id.launch).performClick();
        Intent open = shadowOf(h.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("com.google.android.youtube", open.getPackage());
        assertEquals(Uri.parse("https://www.youtube.com/watch?v=natureHike1&t=42s"), open.getData());
    }

    /**
     * Searches the view tree depth-first and returns the first ArrowView, or null when there is
     * none.
     */
    private static ArrowView handle(View view) {
        if (view instanceof ArrowView) return (ArrowView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ArrowView found = handle(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Drags from (100,100) by dx, dy in a single move, then idles 2000 ms so the window settles
     * before it is checked.
     */
    private void drag(View view, int dx, int dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
        h.idleFor(2000);
    }

    @Test
    public void resizeHandleResizes_sizeAndPositionSavedAndRestored() {
        // Resizing is enabled and a 260 by 190 window at (10,100) is saved before showing, so the
        // window must open with exactly these values.
        WindowPreferences prefs = new WindowPreferences(h.app).setResize(true).setWidth(260).setHeight(190).setX(10).setY(100);
        h.show(new Video().setVideoId("natureHike1"));
        assertEquals(260, h.params().width);
        assertEquals(190, h.params().height);
        assertEquals(10, h.params().x);
        assertEquals(100, h.params().y);

        // Dragging the handle 20 px each way grows the window to 280 by 210 and also writes the
        // new size to preferences.
        drag(handle(h.content()), 20, 20);
        assertEquals(280, h.params().width);
        assertEquals(210, h.params().height);
        assertEquals(280, prefs.getWidth(0));
        assertEquals(210, prefs.getHeight(0));

        // Moving the overlay 60 right and 50 down gives y = 100 + 50 = 150. x is expected to be
        // 320 - 280 = 40 rather than 10 + 60 = 70, which places the window's right edge at 320
        // with its new 280 width.
        h.touch(60, 50);
        assertEquals(320 - 280, h.params().x);
        assertEquals(150, h.params().y);
        // The position after the move is written to preferences as well as applied to the window.
        assertEquals(320 - 280, prefs.getX(-1));
        assertEquals(150, prefs.getY(-1));
    }
}
