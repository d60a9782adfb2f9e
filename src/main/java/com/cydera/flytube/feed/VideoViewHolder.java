/*
 * Holds the thumbnail, title and subtitle views of one video row and sends taps on the whole row
 * to an ItemClickListener. The constructor installs a VideoViewHolderClickListener, which reads
 * clickListener only at tap time. This lets VideoAdapter attach the listener afterwards through
 * the chainable setClickListener.
 */
package com.cydera.flytube.feed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydera.flytube.R;
import com.cydera.ui.Image;
import com.cydera.ui.Text;
import com.cydera.ui.drawable.DrawableHelper;
import com.cydera.ui.util.BackgroundHelper;
import com.cydera.ui.util.ColorResources;

public class VideoViewHolder extends RecyclerView.ViewHolder {

    ItemClickListener clickListener;

    public Image thumbnail;

    public Text title;

    public Text subtitle;

    public VideoViewHolder(View itemView) {
        super(itemView);
        itemView.setClickable(true);
        itemView.setOnClickListener(new VideoViewHolderClickListener(this));

        // A selector drawable shows white normally and black_pressed while the row is held down.
        BackgroundHelper.setBackground(itemView, DrawableHelper.createSelector(ColorResources.getColorCompat(itemView.getResources(), R.color.white), ColorResources.getColorCompat(itemView.getResources(), R.color.black_pressed)));

        // The casts require view_trend to use the Image and Text types under these ids; a
        // different type throws here.
        thumbnail = (Image) itemView.findViewById(R.id.image);
        title = (Text) itemView.findViewById(R.id.text);
        subtitle = (Text) itemView.findViewById(R.id.subtext);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public VideoViewHolder setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
