/*
 * Checks the shared activity base in two ways. A coloring applied at runtime must survive activity
 * recreation and set the status bar colour. A drawer screen whose createToolbar returns null must
 * still start, and must leave an unknown menu item unhandled. Changes serves as a concrete screen,
 * while NoToolbar is a minimal NavigationActivity subclass declared here.
 */
package com.cydera.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import android.support.v7.widget.Toolbar;

import com.cydera.flytube.activity.Changes;
import com.cydera.ui.style.Coloring;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void recreatedActivityKeepsItsColoring() {
        ActivityController<Changes> controller = Robolectric.buildActivity(Changes.class).setup();
        Changes first = controller.get();
        // Changes starts with coloring theme 1.
        assertEquals(1, first.coloring.theme);

        // After theme 7 is applied and the activity recreated, the new instance must restore theme
        // 7. Its primaryDark must equal a fresh fromTheme(7) and must be painted on the status
        // bar.
        first.applyColoring(Coloring.fromTheme(first, 7), false);
        controller.recreate();
        Changes second = controller.get();

        assertNotSame(first, second);
        assertEquals(7, second.coloring.theme);
        assertEquals(Coloring.fromTheme(second, 7).primaryDark, second.coloring.primaryDark);
        assertEquals(second.coloring.primaryDark, second.getWindow().getStatusBarColor());
    }

    /** A drawer screen without a toolbar, which createToolbar allows. */
    public static class NoToolbar extends NavigationActivity {
        /**
         * Shows the view_info layout as content and uses coloring id 1 by default.
         */
        @Override protected int getContentLayoutId() { return com.cydera.flytube.R.layout.view_info; }
        @Override protected int getDefaultColoringId() { return 1; }
        @Override protected Toolbar createToolbar() { return null; }
    }

    @Test
    public void drawerScreenWithoutToolbarStartsAndPassesMenuItemsOn() {
        NoToolbar activity = Robolectric.buildActivity(NoToolbar.class).setup().get();
        // No menu item with id 1 is handled by this screen, so the call is expected to return
        // false.
        assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(1)));
    }
}
