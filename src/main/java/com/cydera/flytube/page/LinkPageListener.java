/*
 * On click, starts the watch intent for one fixed video id from the page's context.
 */
package com.cydera.flytube.page;

import android.view.View;

import com.cydera.flytube.youtube.IntentFactory;

/**
 * Click listener for the link button. It holds the page only to reach a Context when clicked.
 */
class LinkPageListener implements View.OnClickListener {

    /**
     * Page view
     */
    final LinkPageView page;

    /**
     * Creates link page listener
     *
     * @param page page view
     */
    LinkPageListener(LinkPageView page) {
        this.page = page;
    }

    /**
     * Opens a YouTube video link, so Android asks which app opens such links
     */
    @Override
    public void onClick(View v) {
        // The id is a constant, so every click opens the same video.
        page.getContext().startActivity(IntentFactory.watchVideoIntent("jiZmaNnBrwY"));
    }
}
