/*
 * Opens a tapped playlist entry as a video, launched from the Details screen.
 */
package com.cydera.flytube.activity;

import com.cydera.flytube.youtube.IntentFactory;
import com.google.api.services.youtube.model.PlaylistItem;

class PlaylistItemClickListener implements PlaylistItemListener {

    final Details details;

    PlaylistItemClickListener(final Details details) {
        this.details = details;
    }

    @Override
    public void onItemClick(final PlaylistItem item) {
        // Reads the video id through the entry's snippet and resource id, so an entry lacking
        // either throws a NullPointerException here.
        details.startActivity(IntentFactory.watchVideoIntent(item.getSnippet().getResourceId().getVideoId()));
    }
}
