/*
 * Turns a row view click into a position click for the holder's listener.
 */
package com.cydera.flytube.activity;

import android.view.View;

/**
 * Forwards a row click to the holder's PositionListener.
 */
class PlaylistViewHolderClickListener implements View.OnClickListener {

    final PlaylistViewHolder holder;

    PlaylistViewHolderClickListener(final PlaylistViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // Clicks arriving before setClickListener has run are dropped.
        if (holder.clickListener != null) {
            // The position is read at click time, so it reflects moves in the adapter since
            // binding; during layout changes RecyclerView can report NO_POSITION (-1).
            holder.clickListener.onPositionClick(holder.getAdapterPosition());
        }

    }

}
