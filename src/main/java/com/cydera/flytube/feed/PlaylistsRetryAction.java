/*
 * Error-view Retry action that calls loadData on the PlaylistsTask's fragment, which loads again
 * unless its cache still counts as valid.
 */
package com.cydera.flytube.feed;

import com.cydera.flytube.view.ActionListener;

class PlaylistsRetryAction implements ActionListener {

    final PlaylistsTask task;

    PlaylistsRetryAction(PlaylistsTask task) {
        this.task = task;
    }

    @Override
    public void onAction() {
        task.fragment.loadData();
    }
}
