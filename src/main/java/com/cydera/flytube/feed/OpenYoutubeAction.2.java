package com.cydera.flytube.feed;

import com.cydera.flytube.view.ActionListener;
import com.cydera.flytube.youtube.IntentFactory;

class OpenYoutubeAction implements ActionListener {

    final SubscriptionLoadTask task;

    OpenYoutubeAction(SubscriptionLoadTask task) {
        this.task = task;
    }

    @Override
    public void onAction() {
        // If the YouTube app intent fails to start, the failure is ignored and the error view
        // stays as it is.
        try {
            task.fragment.m().startActivity(IntentFactory.youtubeAppIntent(task.fragment.m()));
        } catch (Exception exc) {

        }
    }

}
