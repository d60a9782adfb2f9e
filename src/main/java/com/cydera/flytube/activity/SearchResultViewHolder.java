/*
 * Holds the views of one search result row and turns taps on the row into ItemClickListener calls.
 * The constructor makes the row clickable, gives it a white background that turns to the pressed
 * color on touch, and finds the thumbnail, type icon, title and subtitle views; the adapter then
 * fills these and sets the listener.
 */
package com.cydera.flytube.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydera.flytube.R;
import com.cydera.ui.Image;
import com.cydera.ui.Text;
import com.cydera.ui.util.BackgroundHelper;
import com.cydera.ui.util.ColorResources;
import com.cydera.ui.drawable.DrawableHelper;

public class SearchResultViewHolder extends RecyclerView.ViewHolder {

    public Image thumbnail;

    public Image typeIcon;

    public Text titleText;

    public Text subtitleText;

    /**
     * Set through setListener and read by ViewHolderClickListener on each tap; while null, taps do
     * nothing.
     */
    ItemClickListener listener;

    public SearchResultViewHolder(final View view) {
        super(view);

        view.setClickable(true);

        view.setOnClickListener(new ViewHolderClickListener(this));

        BackgroundHelper.setBackground(
                view,
                DrawableHelper.createSelector(
                        ColorResources.getColorCompat(view.getResources(), R.color.white),
                        ColorResources.getColorCompat(view.getResources(), R.color.black_pressed))
        );

        // The casts assume R.layout.view_search uses Image and Text widgets under these ids; any
        // other widget type makes construction throw ClassCastException.
        thumbnail = (Image) view.findViewById(R.id.image);
        typeIcon = (Image) view.findViewById(R.id.type);

        titleText = (Text) view.findViewById(R.id.text);
        subtitleText = (Text) view.findViewById(R.id.subtext);
    }

    public Context getContext() {
        return this.itemView.getContext();
    }

    /**
     * Returns this so that creating the holder and setting its listener fit in one expression.
     */
    public SearchResultViewHolder setListener(final ItemClickListener listener) {
        this.listener = listener;

        return this;
    }
}
