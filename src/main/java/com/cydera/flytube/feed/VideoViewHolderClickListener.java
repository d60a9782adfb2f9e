/*
 * Forwards a click on a video row to the holder's listener with the holder's current adapter
 * position, and does nothing while no listener is set.
 */
package com.cydera.flytube.feed;

import android.view.View;

class VideoViewHolderClickListener implements View.OnClickListener {

    final VideoViewHolder holder;

    VideoViewHolderClickListener(VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if(holder.clickListener != null) holder.clickListener.onItemClick(holder.getAdapterPosition());
    }
}
