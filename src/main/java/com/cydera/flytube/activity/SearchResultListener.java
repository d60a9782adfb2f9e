package com.cydera.flytube.activity;

import com.google.api.services.youtube.model.SearchResult;

/**
 * Receives a tapped search result. The key is one of VIDEO, CHANNEL or PLAYLIST in
 * SearchResultsAdapter.
 */
public interface SearchResultListener {

    void onSearchResultAction(final int key, final SearchResult result);
}
