package com.cydera.flytube.feed;

import com.cydera.flytube.view.ActionListener;
import com.cydera.flytube.youtube.IntentFactory;

/**
 * Error-view action for a quota error: it sends the user to the YouTube app.
 */
class OpenYouTubeAction implements ActionListener {

    final TrendingVideosTask task;

    OpenYouTubeAction(TrendingVideosTask task) {
        this.task = task;
    }

    @Override
    public void onAction() {
        // If the app cannot be started, for example because the fragment is detached, the failure
        // is ignored and the error view stays.
        try {
            task.fragment.getActivity().startActivity(IntentFactory.youtubeAppIntent(task.fragment.getActivity()));
        } catch (Exception ignored) { }
    }
}
