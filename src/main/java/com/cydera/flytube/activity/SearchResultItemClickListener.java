/*
 * Turns a row tap into a search result action with that row's type and result.
 */
package com.cydera.flytube.activity;

class SearchResultItemClickListener implements ItemClickListener {

    final SearchResultsAdapter adapter;

    SearchResultItemClickListener(final SearchResultsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(final int position) {
        // The adapter's listener is cleared on detach, so taps arriving after that are ignored.
        if (adapter.listener != null)
            adapter.listener.onSearchResultAction(adapter.getItemViewType(position), adapter.results.get(position));
    }
}
