/*
 * PagerAdapter over an ordered list of page views that the adapter holds itself. Each page's key
 * object is the View itself, which is added to the container when instantiated and removed when
 * destroyed. Pages are added, inserted or removed through chainable methods. These ignore
 * duplicate or absent views but always notify the pager.
 */
package com.cydera.flytube.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {

    private List<View> views = new ArrayList<>();

    @Override public int getCount() {
        return views.size();
    }

    @Override public Object instantiateItem(final ViewGroup container, final int position) {
        // Each page fills the container. The same View object is returned as the page key, and
        // isViewFromObject compares the two by identity.
        container.addView(views.get(position), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return views.get(position);
    }

    @Override public void destroyItem(final ViewGroup container, final int position, final Object object) {
        container.removeView((View)object);
    }

    /**
     * Returning the current index lets the pager move a page that shifted after an insert or
     * removal; POSITION_NONE makes it drop a view that is no longer listed.
     */
    @Override public int getItemPosition(final Object object) {
        View view = (View)object;

        if (views.contains(view)) {
            return views.indexOf(view);
        } else {
            return POSITION_NONE;
        }
    }

    @Override public boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }

    public ViewListPagerAdapter addPage(final View view) {
        // A view already in the list is not added again, yet notifyDataSetChanged still runs.
        if (!views.contains(view)) {
            views.add(view);
        }

        notifyDataSetChanged();
        return this;
    }

    public ViewListPagerAdapter insertPage(final View view, final int position) {
        if (!views.contains(view)) {
            // position must lie within 0 to size, or List.add throws IndexOutOfBoundsException; a
            // duplicate view keeps its old index.
            views.add(position, view);
        }

        notifyDataSetChanged();
        return this;
    }

    public ViewListPagerAdapter removePage(final View view) {
        if (views.contains(view)) {
            views.remove(view);
        }

        notifyDataSetChanged();
        return this;
    }


}
