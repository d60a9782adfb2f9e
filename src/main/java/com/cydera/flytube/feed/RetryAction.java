/*
 * Error-view Retry action that calls loadData on the TrendingVideosTask's fragment to load the
 * trending videos again.
 */
package com.cydera.flytube.feed;

import com.cydera.flytube.view.ActionListener;

class RetryAction implements ActionListener {

    final TrendingVideosTask task;

    RetryAction(TrendingVideosTask task) {
        this.task = task;
    }

    @Override
    public void onAction() {
        task.fragment.loadData();
    }
}
