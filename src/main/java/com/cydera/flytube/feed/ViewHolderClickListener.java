/*
 * Turns a raw row click into a position-based callback, passing the holder's current adapter
 * position to the holder's click listener if one is set.
 */
package com.cydera.flytube.feed;

import android.view.View;

class ViewHolderClickListener implements View.OnClickListener {

    final SubscriptionViewHolder holder;

    ViewHolderClickListener(SubscriptionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.clickListener != null) {
            holder.clickListener.onItemClick(holder.getAdapterPosition());
        }
    }

}
