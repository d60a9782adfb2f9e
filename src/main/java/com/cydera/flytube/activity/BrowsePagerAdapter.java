/*
 * Supplies the three Browse tabs to a ViewPager: for each position it creates the tab's fragment,
 * and as a TabIconProvider it also gives the tab's title and icon. All four methods index one
 * shared order (trending, subscriptions, playlists), so a new tab means extending every switch and
 * the count together.
 */
package com.cydera.flytube.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cydera.flytube.R;
import com.cydera.flytube.feed.PlaylistsFragment;
import com.cydera.flytube.feed.SubscriptionsFragment;
import com.cydera.flytube.feed.TrendingFragment;
import com.cydera.ui.util.DrawableUtils;
import com.cydera.ui.widget.TabIconProvider;

public class BrowsePagerAdapter extends FragmentPagerAdapter implements TabIconProvider {

    public BrowsePagerAdapter(final FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 2 must match in getItem, getTitle and getIcon, and the count of 3 in getCount().
        // Any other position returns null.
        switch (position) {
            case 0:
                // FragmentPagerAdapter asks for an item only when its manager holds no fragment
                // for this position yet, so returning a new instance here is expected; the manager
                // keeps and reuses it afterwards.
                return new TrendingFragment();
            case 1:
                return new SubscriptionsFragment();
            case 2:
                return new PlaylistsFragment();
        }

        return null;
    }

    @Override
    public int getCount() {
        // Fixed count; raising it lets the pager request positions that every switch answers with
        // null.
        return 3;
    }

    @Override
    public String getTitle(final Context context, final int position) {
        switch (position) {
            case 0:
                // Titles come from string resources, so they follow the device language.
                return context.getString(R.string.trends);
            case 1:
                return context.getString(R.string.subscriptions);
            case 2:
                return context.getString(R.string.playlists);
        }

        // Positions outside 0 to 2 give null rather than throwing.
        return null;
    }

    @Override
    public Drawable getIcon(final Context context, final int position) {
        switch (position) {
            case 0:
                // Icons are resolved through the supplied context's resources, in the same
                // position order as the titles.
                return DrawableUtils.getDrawableCompat(context.getResources(), R.mipmap.ic_whatshot_white_24dp);
            case 1:
                return DrawableUtils.getDrawableCompat(context.getResources(), R.mipmap.ic_subscriptions_white_24dp);
            case 2:
                return DrawableUtils.getDrawableCompat(context.getResources(), R.mipmap.ic_playlist_play_white_24dp);
        }

        return null;
    }
}
