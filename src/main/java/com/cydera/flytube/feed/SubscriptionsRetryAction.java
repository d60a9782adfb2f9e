/*
 * Retry action for the subscriptions error view that asks the task's fragment to load its data
 * again.
 */
package com.cydera.flytube.feed;

import com.cydera.flytube.view.ActionListener;

/**
 * Retries from the error view. The failed load reset the load time, so this load runs at once.
 */
class SubscriptionsRetryAction implements ActionListener {

    final SubscriptionLoadTask task;

    SubscriptionsRetryAction(SubscriptionLoadTask task) {
        this.task = task;
    }

    @Override
    public void onAction() {
        task.fragment.loadData();
    }

}
