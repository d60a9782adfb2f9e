/*
 * Error-view action that launches the intent from IntentFactory.youtubeAppIntent, using the
 * fragment taken from a trending or subscription load task.
 */
package com.cydera.flytube.feed;

import android.support.v4.app.Fragment;

import com.cydera.flytube.view.ActionListener;
import com.cydera.flytube.youtube.IntentFactory;

class OpenYouTubeAction implements ActionListener {

    final Fragment fragment;

    /**
     * The fragment is copied out of the task here, so the action holds only the fragment and not
     * the task.
     */
    OpenYouTubeAction(TrendingVideosTask task) {
        this.fragment = task.fragment;
    }

    OpenYouTubeAction(SubscriptionLoadTask task) {
        this.fragment = task.fragment;
    }

    @Override
    public void onAction() {
        try {
            // Any exception from the launch is swallowed and the tap does nothing; this includes a
            // missing handler for the intent, or a null activity once the fragment is detached.
            fragment.getActivity().startActivity(IntentFactory.youtubeAppIntent(fragment.getActivity()));
        } catch (Exception ignored) { }
    }
}
