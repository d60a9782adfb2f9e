/*
 * Forwards a row click from a view holder to the adapter's subscription listener, passing the
 * subscription at that adapter position.
 */
package com.cydera.flytube.feed;

class ItemClickAdapterListener implements SubscriptionClickListener {

    final SubscriptionAdapter adapter;

    ItemClickAdapterListener(SubscriptionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position) {
        // The adapter sets its listener to null when detached from the RecyclerView, so clicks
        // that arrive after that are dropped.
        if (adapter.listener != null) {
            adapter.listener.onSubscriptionSelected(adapter.items.get(position));
        }
    }

}
