/*
 * Starts a search from the Search screen's input; search and submit behave the same, and delete
 * does nothing.
 */
package com.cydera.flytube.activity;

import android.text.TextUtils;

import com.cydera.ui.EditorActionCallback;

class SearchTrigger implements EditorActionCallback {

    final Search search;

    SearchTrigger(final Search search) {
        this.search = search;
    }

    @Override
    public void onSearch() {
        // Empty input starts nothing; each search needs a new task because an AsyncTask runs only
        // once.
        if (!TextUtils.isEmpty(search.searchInput.getText()))
            new SearchTask(this).execute(search.searchInput.getText().toString());
    }

    @Override
    public void onDelete() { }

    @Override
    public void onSubmit() {
        onSearch();
    }
}
