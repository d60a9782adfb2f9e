/*
 * Forwards a click on a playlist row to the holder's listener with the holder's current adapter
 * position, and does nothing while no listener is set.
 */
package com.cydera.flytube.feed;

import android.view.View;

class PlaylistViewHolderClickListener implements View.OnClickListener {

    final PlaylistViewHolder holder;

    PlaylistViewHolderClickListener(PlaylistViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if(holder.clickListener != null) holder.clickListener.onItemClick(holder.getAdapterPosition());
    }
}
