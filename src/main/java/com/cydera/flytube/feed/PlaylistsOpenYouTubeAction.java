/*
 * Error-view action that PlaylistsTask attaches after a quota failure. It starts
 * IntentFactory.youtubeAppIntent from the task's fragment and ignores any exception, so a failed
 * launch leaves the screen as it was.
 */
package com.cydera.flytube.feed;

import com.cydera.flytube.view.ActionListener;
import com.cydera.flytube.youtube.IntentFactory;

class PlaylistsOpenYouTubeAction implements ActionListener {

    final PlaylistsTask task;

    PlaylistsOpenYouTubeAction(PlaylistsTask task) {
        this.task = task;
    }

    @Override
    public void onAction() {
        try {
            task.fragment.getActivity().startActivity(IntentFactory.youtubeAppIntent(task.fragment.getActivity()));
        } catch (Exception ignored) { }
    }
}
