/*
 * Action for non-quota failures: asks the Details activity to load the channel again through its
 * loadChannel method.
 */
package com.cydera.flytube.activity;

import com.cydera.flytube.view.ActionListener;

class RetryActionListener implements ActionListener {

    final ChannelLoadTask task;

    RetryActionListener(final ChannelLoadTask task) {
        this.task = task;
    }

    @Override
    public void onAction() {
        task.details.loadChannel();
    }

}
