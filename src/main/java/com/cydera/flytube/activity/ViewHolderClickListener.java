/*
 * Passes a click on a search result row to the holder's ItemClickListener with the row's current
 * adapter position.
 */
package com.cydera.flytube.activity;

import android.view.View;

class ViewHolderClickListener implements View.OnClickListener {

    final SearchResultViewHolder holder;

    ViewHolderClickListener(final SearchResultViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(final View view) {
        // The position is read at click time so it stays correct after rows move; during a layout
        // change it can be NO_POSITION (-1).
        if (holder.listener != null)
            holder.listener.onItemClick(holder.getAdapterPosition());
    }
}
