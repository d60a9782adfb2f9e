/*
 * Opens the YouTube app from the Search screen when the action on the quota error view is used.
 */
package com.cydera.flytube.activity;

import com.cydera.flytube.view.ActionListener;
import com.cydera.flytube.youtube.IntentFactory;

class YoutubeOpenListener implements ActionListener {

    final SearchTask task;

    YoutubeOpenListener(final SearchTask task) {
        this.task = task;
    }

    @Override
    public void onAction() {
        // Any exception from starting the activity is caught and dropped, and then the action
        // simply does nothing.
        try {
            task.trigger.search.startActivity(IntentFactory.youtubeAppIntent(task.trigger.search));
        } catch (Exception e) { }
    }
}
