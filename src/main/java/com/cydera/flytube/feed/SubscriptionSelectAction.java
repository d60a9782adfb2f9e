/*
 * Opens the details screen for the channel a tapped subscription points to, using the activity of
 * the fragment that owns the load task.
 */
package com.cydera.flytube.feed;

import com.cydera.flytube.activity.Details;
import com.google.api.services.youtube.model.Subscription;

class SubscriptionSelectAction implements SubscriptionSelectListener {

    final SubscriptionLoadTask task;

    SubscriptionSelectAction(SubscriptionLoadTask task) {
        this.task = task;
    }

    @Override
    public void onSubscriptionSelected(Subscription subscription) {
        Details.start(task.fragment.getActivity(), subscription.getSnippet().getResourceId().getChannelId());
    }

}
