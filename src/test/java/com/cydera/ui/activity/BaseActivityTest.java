package com.cydera.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.cydera.flytube.activity.Changes;
import com.cydera.ui.style.Coloring;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void recreatedActivityKeepsItsColoring() {
        ActivityController<Changes> controller = Robolectric.buildActivity(Changes.class).setup();
        Changes first = controller.get();
        assertEquals(1, first.coloring.theme);

        first.applyColoring(Coloring.fromTheme(first, 7), false);
        controller.recreate();
        Changes second = controller.get();

        assertNotSame(first, second);
        assertEquals(7, second.coloring.theme);
        assertEquals(Coloring.fromTheme(second, 7).primaryDark, second.coloring.primaryDark);
        assertEquals(second.coloring.primaryDark, second.getWindow().getStatusBarColor());
    }
}
