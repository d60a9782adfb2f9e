/*
 * Handles a tapped result in lists built by SearchTask, reaching the Search activity through the
 * task and its trigger: a video plays, a channel opens in Details, and a playlist opens through
 * its own intent.
 */
package com.cydera.flytube.activity;

import com.cydera.flytube.youtube.IntentFactory;
import com.google.api.services.youtube.model.SearchResult;

class SearchTaskResultListener implements SearchResultListener {

    final SearchTask task;

    SearchTaskResultListener(final SearchTask task) {
        this.task = task;
    }

    @Override
    public void onSearchResultAction(final int key, final SearchResult result) {
        // Keys are SearchResultsAdapter view types; any other key is ignored.
        switch (key) {
            case SearchResultsAdapter.VIDEO:
                task.trigger.search.startActivity(IntentFactory.watchVideoIntent(result.getId().getVideoId()));
                break;
            case SearchResultsAdapter.CHANNEL:
                Details.start(task.trigger.search, result.getId().getChannelId());
                break;
            case SearchResultsAdapter.PLAYLIST:
                task.trigger.search.startActivity(IntentFactory.playlistIntent(result.getId().getPlaylistId()));
                break;
        }
    }
}
