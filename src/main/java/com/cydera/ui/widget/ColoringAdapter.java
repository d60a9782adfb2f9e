/*
 * Lists the theme colors from Coloring.themeIndices as square circle images, each tinted with its
 * theme's primary color. A position maps to a theme index, which also serves as the item id.
 * getItem builds the Coloring for a position from that index.
 */
package com.cydera.ui.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.cydera.ui.R;
import com.cydera.ui.Image;
import com.cydera.ui.style.Coloring;

import java.util.ArrayList;

public class ColoringAdapter extends BaseAdapter {

    protected ArrayList<Integer> colors;
    protected Context context;
    /**
     * Width and height of each item in pixels; this stays 0 until setItemSize is called.
     */
    protected int itemSize;

    public ColoringAdapter(Context context) {
        this.context = context;

        colors = new ArrayList<>();

        for (int index : Coloring.themeIndices) {
            colors.add(index);
        }
    }

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return colors.size();
    }

    @Override
    public Object getItem(int position) {
        // Builds a new Coloring on each call, from the theme index stored at that position.
        return Coloring.fromTheme(context, colors.get(position));
    }

    @Override
    public long getItemId(int position) {
        return colors.get(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        if (view == null) {
            Image item = new Image(parent.getContext());
            view = item;
            view.setTag(item);
        }

        Image item = (Image) view.getTag();
        // The size is applied to recycled views too, so a new item size reaches them.
        item.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
        item.setImageResource(R.drawable.shape_circle);
        item.setColorFilter(((Coloring) getItem(position)).primary, PorterDuff.Mode.MULTIPLY);
        return view;
    }

    /**
     * Removes by list position, not by theme index, because an int argument picks
     * ArrayList.remove(int). For example, removeColor(2) drops the third color.
     */
    public void removeColor(int index) {
        colors.remove(index);
        notifyDataSetChanged();
    }
}
