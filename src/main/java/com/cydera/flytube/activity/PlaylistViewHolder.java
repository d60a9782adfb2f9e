/*
 * Holds one playlist row: an image and two text views, plus a pressed-state background. Clicks on
 * the row go to PlaylistViewHolderClickListener, and the adapter supplies the PositionListener
 * that turns a position into an item.
 */
package com.cydera.flytube.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydera.flytube.R;
import com.cydera.ui.Image;
import com.cydera.ui.Text;
import com.cydera.ui.drawable.DrawableHelper;
import com.cydera.ui.util.BackgroundHelper;
import com.cydera.ui.util.ColorResources;

public class PlaylistViewHolder extends RecyclerView.ViewHolder {

    public Image image;
    public Text title;
    public Text subtitle;

    /**
     * Null until the adapter calls setClickListener right after construction.
     */
    PositionListener clickListener;

    public PlaylistViewHolder(final View itemView) {

        super(itemView);

        itemView.setClickable(true);
        itemView.setOnClickListener(new PlaylistViewHolderClickListener(this));

        // White background normally and black_pressed while pressed, giving visible touch feedback
        // once the row is clickable.
        BackgroundHelper.setBackground(itemView, DrawableHelper.
                createPressedDrawable(ColorResources.getColorCompat(itemView.getResources(),
                        R.color.white), ColorResources.getColorCompat(itemView.getResources(), R.color.black_pressed)));

        // The layout must hold views with these ids of the Image and Text types, or the casts
        // throw when the holder is created.
        image = (Image) itemView.findViewById(R.id.image);
        title = (Text) itemView.findViewById(R.id.text);
        subtitle = (Text) itemView.findViewById(R.id.subtext);

    }


    public Context getContext() {
        return this.itemView.getContext();
    }

    public PlaylistViewHolder setClickListener(final PositionListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

}
