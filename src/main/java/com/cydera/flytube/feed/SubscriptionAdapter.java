/*
 * Feeds a list of subscriptions into a RecyclerView. Each new row inflates the subscription layout
 * and gets a click bridge back to this adapter. Binding fills the row with the subscription's
 * small thumbnail, title and description. Clicks reach the selection listener through
 * ItemClickAdapterListener, which reads the items and listener fields directly. The listener is
 * cleared when the adapter is detached.
 */
package com.cydera.flytube.feed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydera.flytube.R;
import com.cydera.flytube.youtube.ThumbnailUrls;
import com.google.api.services.youtube.model.Subscription;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionViewHolder> {

    List<Subscription> items;

    SubscriptionSelectListener listener;

    public SubscriptionAdapter(List<Subscription> items) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing; the
        // error path in SubscriptionLoadTask passes null on purpose to get an empty list.
        this.items = items == null ? new ArrayList<Subscription>() : items;
    }

    @Override
    public SubscriptionViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return inflateViewHolder(viewGroup, type);
    }

    @Override
    public void onBindViewHolder(SubscriptionViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public SubscriptionAdapter setSubscriptionSelectListener(SubscriptionSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public SubscriptionViewHolder inflateViewHolder(ViewGroup viewGroup, int type) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_subscription,
                viewGroup, false);
        return new SubscriptionViewHolder(v).setClickListener(new ItemClickAdapterListener(this));
    }

    public void bindItem(SubscriptionViewHolder holder, int position) {
        try {
            Subscription subscription = items.get(position);
            // Cancels any image load still pending for this recycled thumbnail view, so an earlier
            // row's image cannot land in it after the new load is queued.
            Picasso.with(holder.getContext()).cancelRequest(holder.thumbnail);
            Picasso.with(holder.getContext()).load(ThumbnailUrls.getSmallThumbnailUrl(subscription.getSnippet().getThumbnails()))
                    .into(holder.thumbnail);
            holder.title.setText(subscription.getSnippet().getTitle());
            holder.subtitle.setText(subscription.getSnippet().getDescription());
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        listener = null;
    }

}
