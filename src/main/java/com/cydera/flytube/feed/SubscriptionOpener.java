/*
 * Opens the channel behind a selected subscription. It passes the channel id from the snippet's
 * resource id to Details.start, along with the activity of the SubscriptionsFragment given at
 * construction.
 */
package com.cydera.flytube.feed;

import com.cydera.flytube.activity.Details;
import com.google.api.services.youtube.model.Subscription;

class SubscriptionOpener implements SubscriptionSelectListener {

    final SubscriptionsFragment fragment;

    SubscriptionOpener(SubscriptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscriptionSelected(Subscription subscription) {
        Details.start(fragment.getActivity(), subscription.getSnippet().getResourceId().getChannelId());
    }
}
