package com.cydera.flytube.feed;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.eb;
import android.support.v7.widget.fb;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydera.flytube.R;
import com.cydera.flytube.youtube.ThumbnailUrls;
import com.google.api.services.youtube.model.Subscription;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter over subscriptions. Row clicks go to the listener set by
 * setSubscriptionSelectListener.
 */
public class SubscriptionAdapter extends eb {

    List<Subscription> items;

    SubscriptionSelectListener listener;

    public SubscriptionAdapter(List<Subscription> items) {
        // A null list becomes an empty one, so the item count never dereferences null.
        this.items = items == null ? new ArrayList<Subscription>() : items;
    }

    @Override
    public fb a(ViewGroup viewGroup, int type) {
        return createViewHolder(viewGroup, type);
    }

    @Override
    public void a(fb holder, int position) {
        bindItem((SubscriptionViewHolder) holder, position);
    }

    /**
     * Returns this so the call can be chained on the constructor.
     */
    public SubscriptionAdapter setSubscriptionSelectListener(SubscriptionSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public SubscriptionViewHolder createViewHolder(ViewGroup viewGroup, int type) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_subscription,
                viewGroup, false);
        return new SubscriptionViewHolder(v).setClickListener(new ItemClickAdapterListener(this));
    }

    public void bindItem(SubscriptionViewHolder holder, int position) {
        // A binding failure is only logged. The row then keeps whatever text the recycled holder
        // showed last.
        try {
            Subscription subscription = items.get(position);
            com.e.a.ak.a(holder.getContext()).a(holder.thumbnail);
            com.e.a.ak.a(holder.getContext()).a(ThumbnailUrls.getSmallThumbnailUrl(subscription.a().e()))
                    .a(holder.thumbnail);
            holder.title.setText(subscription.a().f());
            holder.subtitle.setText(subscription.a().a());
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public void b(RecyclerView recyclerView) {
        super.b(recyclerView);
        // After this, clicks do nothing, because ItemClickAdapterListener checks the listener for
        // null.
        listener = null;
    }

}
