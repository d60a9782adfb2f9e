/*
 * Maps drawer selections to screens. Each of the five ids closes the drawer and then starts the
 * matching activity, unless the drawer already reports that id as selected.
 */
package com.cydera.flytube.activity.navigation;

import com.cydera.flytube.activity.Browse;
import com.cydera.flytube.activity.Donate;
import com.cydera.flytube.activity.Intro;
import com.cydera.flytube.activity.Settings;
import com.cydera.flytube.activity.Upgrade;
import com.cydera.ui.widget.OnItemSelectedListener;

class NavigationListener implements OnItemSelectedListener {

    /**
     * Used for closeDrawer, to read the current selection and as the context passed to each start
     * call.
     */
    final NavigationActivity activity;

    NavigationListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        // Positions are the entry ids set in NavigationActivity, from 1 for intro to 5 for donate;
        // any other value does nothing.
        switch (position) {
            case 1:
                activity.closeDrawer();

                // The drawer closes before this check, so picking the entry already selected, for
                // example 1 while getSelected() returns 1, only closes the drawer and launches
                // nothing.
                if (activity.navigation.getSelected() != 1) {
                    Intro.start(activity);
                }

                break;
            case 2:
                activity.closeDrawer();

                if (activity.navigation.getSelected() != 2) {
                    Browse.start(activity);
                }

                break;
            case 3:
                activity.closeDrawer();

                if (activity.navigation.getSelected() != 3) {
                    Settings.start(activity);
                }

                break;
            case 4:
                activity.closeDrawer();

                if (activity.navigation.getSelected() != 4) {
                    Upgrade.start(activity);
                }

                break;
            case 5:
                activity.closeDrawer();

                if (activity.navigation.getSelected() != 5) {
                    Donate.start(activity);
                }
                break;
        }
    }

}
