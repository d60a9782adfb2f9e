/*
 * Action for the quota-error state set up by ChannelLoadTask: starts the intent
 * IntentFactory.youtubeAppIntent builds from the task's Details activity.
 */
package com.cydera.flytube.activity;

import com.cydera.flytube.view.ActionListener;
import com.cydera.flytube.youtube.IntentFactory;

class ChannelActionListener implements ActionListener {

    final ChannelLoadTask task;

    ChannelActionListener(final ChannelLoadTask task) {
        this.task = task;
    }

    @Override
    public void onAction() {

        task.details.startActivity(IntentFactory.youtubeAppIntent(task.details));

    }

}
