/*
 * Routes a tapped search result from the Search screen to its destination: a video plays, a
 * channel opens in Details, and a playlist opens through its own intent.
 */
package com.cydera.flytube.activity;

import com.cydera.flytube.youtube.IntentFactory;
import com.google.api.services.youtube.model.SearchResult;

class SearchActivityResultListener implements SearchResultListener {

    final Search search;

    SearchActivityResultListener(final Search search) {
        this.search = search;
    }

    @Override
    public void onSearchResultAction(final int key, final SearchResult result) {
        // The key is the row's view type from SearchResultsAdapter; any key outside the three
        // constants does nothing.
        switch (key) {
            case SearchResultsAdapter.VIDEO:
                search.startActivity(IntentFactory.watchVideoIntent(result.getId().getVideoId()));
                break;
            case SearchResultsAdapter.CHANNEL:
                Details.start(search, result.getId().getChannelId());
                break;
            case SearchResultsAdapter.PLAYLIST:
                search.startActivity(IntentFactory.playlistIntent(result.getId().getPlaylistId()));
                break;
        }
    }
}
