/*
 * Checks three widgets of the UI module under Robolectric, driving each one as the app would and
 * checking what it shows and what it reports. The changelog test hosts a Changelog in the Changes
 * activity and forces a measure and a layout so the RecyclerView creates its rows. It then
 * compares the row texts and view types with the bundled raw JSON. The colour picker test shows
 * the dialog, clicks an entry of its Colors grid and checks the Coloring handed to the listener.
 * The notify test watches ChoiceNotify windows through the shadowed window manager and advances
 * the main looper so that showing and closing have taken effect before each check.
 */
package com.cydera.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cydera.flytube.activity.Changes;
import com.cydera.ui.Ids;
import com.cydera.ui.R;
import com.cydera.ui.dialog.ColorPickerDialog;
import com.cydera.ui.style.Coloring;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Test
    public void changelogReadsReleasesAndChangesFromRawJson() {
        Activity activity = Robolectric.setupActivity(Changes.class);
        Changelog changelog = new Changelog(activity).loadFromRaw(R.raw.change);
        // Exact specs of 480 by 2000 pixels, followed by a layout, make the RecyclerView create
        // child views; the child count check relies on all five rows fitting into those 2000
        // pixels.
        changelog.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        changelog.layout(0, 0, 480, 2000);

        RecyclerView.Adapter<?> adapter = changelog.getAdapter();
        String[] rows = {"1.1", "Search for videos, channels and playlists",
                "Player colour and resize handle with the upgrade", "1.0",
                "First release: YouTube videos in a floating window"};
        // View type 0 marks a release heading ("1.1", "1.0") and 1 marks a change listed under it.
        int[] types = {0, 1, 1, 0, 1};
        assertEquals(rows.length, adapter.getItemCount());
        assertEquals(rows.length, changelog.getChildCount());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(types[i], adapter.getItemViewType(i));
            assertEquals(rows[i], ((TextView) changelog.getChildAt(i).findViewById(Ids.text)).getText().toString());
        }

        // A resource that is not JSON leaves the adapter in place.
        changelog.loadFromRaw(R.layout.recycler_change);
        assertSame(adapter, changelog.getAdapter());
    }

    @Test
    public void colorPickerOffersAllButTheSelectedColourAndReportsTheClickedOne() {
        Activity activity = Robolectric.setupActivity(Changes.class);
        final List<Coloring> picked = new ArrayList<>();
        ColorPickerDialog dialog = new ColorPickerDialog(activity).setColor(20).setColorListener(
                new ColoringSelectedListener() {
                    @Override public void onColoringSelected(Coloring coloring) { picked.add(coloring); }
                });
        dialog.show();
        Colors colors = (Colors) dialog.findViewById(Ids.colors);

        // With colour 20 selected the grid still has 20 entries, and position 19 still carries id
        // 19, so entries below the selected colour are not shifted.
        assertEquals(20, colors.getAdapter().getCount());
        assertEquals(19, colors.getAdapter().getItemId(19));
        // The click passes no view, only position 3 and the adapter's id for it; the listener must
        // get theme 3 with the same primary that Coloring.fromTheme gives, and the dialog must
        // close itself.
        colors.performItemClick(null, 3, colors.getAdapter().getItemId(3));

        assertEquals(1, picked.size());
        assertEquals(3, picked.get(0).theme);
        assertEquals(Coloring.fromTheme(activity, 3).primary, picked.get(0).primary);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void choiceNotifyButtonsCallBackAndCloseTheWindow() {
        Context context = RuntimeEnvironment.getApplication();
        final List<String> calls = new ArrayList<>();
        ChoiceListener listener = new ChoiceListener() {
            @Override public void onFirstClick(Context c) { calls.add("first"); }
            @Override public void onSecondClick(Context c) { calls.add("second"); }
        };
        ShadowWindowManagerImpl windows = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));

        // Each pass builds a fresh notify and presses one button, so both callbacks go through the
        // same listener, and the window list must be empty again before the next pass checks its
        // size.
        for (int button : new int[] {R.id.first, R.id.second}) {
            ChoiceNotify notify = new ChoiceNotifyBuilder(context).setMessage(R.string.choose)
                    .setFirstText(R.string.action_play).setSecondText(R.string.action_append)
                    .setListener(listener).build();
            notify.show();
            // Idling the main looper for a second lets the queued show run before the window list
            // is read; the two-second idle after the click does the same for closing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(1, windows.getViews().size());
            // The window takes no key focus, so keys and back still reach the app below.
            assertTrue((((WindowManager.LayoutParams) windows.getViews().get(0).getLayoutParams()).flags
                    & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0);
            windows.getViews().get(0).findViewById(button).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertTrue(windows.getViews().isEmpty());
        }
        // Each button reached only its own callback, once, in the order pressed.
        assertEquals("[first, second]", calls.toString());
    }
}
