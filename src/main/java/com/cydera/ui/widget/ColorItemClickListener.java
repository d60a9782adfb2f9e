/*
 * Passes the clicked color choice to the Colors view's listener, if one is set. The listener is
 * read at click time, and the adapter item must be a Coloring, as ColoringAdapter supplies.
 */
package com.cydera.ui.widget;

import android.view.View;
import android.widget.AdapterView;

import com.cydera.ui.style.Coloring;

class ColorItemClickListener implements AdapterView.OnItemClickListener {

    final Colors colors;

    ColorItemClickListener(Colors colors) {
        this.colors = colors;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (colors.listener != null) {
            colors.listener.onColoringSelected((Coloring) parent.getAdapter().getItem(position));
        }
    }
}
