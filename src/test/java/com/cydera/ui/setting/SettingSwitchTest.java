/*
 * Checks that SettingSwitch reports to its CheckListener on setChecked and on clicks, but not on
 * setCheckedSilently. It also checks that reporting resumes after a silent change. The row is set
 * as the content of a real activity, so performClick runs as it would on screen.
 */
package com.cydera.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cydera.flytube.activity.Changes;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingSwitchTest {

    @Test
    public void silentChangesAreNotReportedButOthersAre() {
        Activity activity = Robolectric.setupActivity(Changes.class);
        final List<Boolean> reported = new ArrayList<>();
        SettingSwitch row = new SettingSwitch(activity).setOnCheckedChangeListener(new CheckListener() {
            @Override public void onCheckedChange(boolean checked) { reported.add(checked); }
        });
        activity.setContentView(row);

        // The silent change ticks the box, yet the listener receives nothing.
        row.setCheckedSilently(true);
        assertTrue(row.box.isChecked());
        assertEquals("[]", reported.toString());

        // setChecked(false) reports false; the click then toggles the box back on and reports
        // true.
        row.setChecked(false);
        row.performClick();
        assertTrue(row.box.isChecked());
        assertEquals("[false, true]", reported.toString());

        // Silent again after the listener was reinstalled, then a notified change still arrives.
        row.setCheckedSilently(false);
        // After the silent change to false, setChecked(true) is a real change again and is
        // reported.
        row.setChecked(true);
        assertEquals("[false, true, true]", reported.toString());
    }
}
