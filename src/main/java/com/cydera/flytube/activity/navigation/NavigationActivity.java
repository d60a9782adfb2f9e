/*
 * Base activity for the app's screens. It fills the shared drawer header with the app image, title
 * and subtitle, then adds five entries and hands their selection to NavigationListener.
 */
package com.cydera.flytube.activity.navigation;

import android.os.Bundle;

import com.cydera.flytube.R;
import com.cydera.ui.widget.DividerItem;
import com.cydera.ui.widget.NavigationEntry;

public abstract class NavigationActivity extends com.cydera.ui.activity.NavigationActivity {

    @Override
    protected void onCreate(final Bundle state) {
        super.onCreate(state);

        navigation.setHeaderImage(R.mipmap.img_flytube_512px);
        navigation.setHeaderBackground(0);
        navigation.showHeader();
        navigation.setTitle(R.string.app);
        navigation.setSubtitle(R.string.app_description);
        // The ids 1 to 5 given to NavigationEntry must match the cases in
        // NavigationListener.onItemSelected, and the divider has no id. Adding or reordering
        // entries means changing both places.
        navigation.addItem(new NavigationEntry(1)
            .setIconRes(R.mipmap.ic_info_white_24dp)
            .setTitleRes(R.string.intro))
            .addItem(new NavigationEntry(2)
            .setIconRes(R.mipmap.ic_video_library_white_24dp)
            .setTitleRes(R.string.browse))
            .addItem(new NavigationEntry(3)
            .setIconRes(R.mipmap.ic_settings_white_24dp)
            .setTitleRes(R.string.settings))
            .addItem(new DividerItem())
            .addItem(new NavigationEntry(4)
            .setIconRes(R.mipmap.ic_wallet_membership_white_24dp)
            .setTitleRes(R.string.upgrade))
            .addItem(new NavigationEntry(5)
            .setIconRes(R.mipmap.ic_wallet_giftcard_white_24dp)
            .setTitleRes(R.string.donate));
        // The listener holds this activity, closes its drawer and uses it as the context for
        // starting the next screen.
        navigation.setOnItemSelectedListener(new NavigationListener(this));
    }

}
