/*
 * Holds one subscription row and makes the whole row clickable. The row gets a background selector
 * built from white and the pressed color. The holder caches the thumbnail, title and subtitle
 * views for the adapter to fill. Taps go through ViewHolderClickListener to whatever click
 * listener setClickListener installed.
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

public class SubscriptionViewHolder extends RecyclerView.ViewHolder {

    public Image thumbnail;

    public Text title, subtitle;

    SubscriptionClickListener clickListener;

    public SubscriptionViewHolder(View itemView) {
        super(itemView);
        itemView.setClickable(true);
        // The click wiring is made once per holder, and the listener reads the adapter position at
        // tap time, so a recycled row reports its current item.
        itemView.setOnClickListener(new ViewHolderClickListener(this));
        BackgroundHelper.setBackground(itemView, DrawableHelper.createSelector(ColorResources.getColorCompat(itemView.getResources(),
                R.color.white), ColorResources.getColorCompat(itemView.getResources(), R.color.black_pressed)));
        thumbnail = (Image) itemView.findViewById(R.id.image);
        title = (Text) itemView.findViewById(R.id.text);
        subtitle = (Text) itemView.findViewById(R.id.subtext);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public SubscriptionViewHolder setClickListener(SubscriptionClickListener listener) {
        this.clickListener = listener;
        return this;
    }

}
