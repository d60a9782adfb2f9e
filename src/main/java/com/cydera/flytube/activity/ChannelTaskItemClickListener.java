/*
 * Opens the clicked upload: it reads the video id from the playlist item's snippet resource id and
 * starts the watch intent from the task's details activity.
 */
package com.cydera.flytube.activity;

import com.cydera.flytube.youtube.IntentFactory;
import com.google.api.services.youtube.model.PlaylistItem;

/**
 * List click handler installed by ChannelLoadTask, once the uploads are shown.
 */
class ChannelTaskItemClickListener implements PlaylistItemListener {

    final ChannelLoadTask task;

    ChannelTaskItemClickListener(final ChannelLoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(final PlaylistItem item) {

        // Starts the watch intent for the clicked item, using the Details activity as context.
        task.details.startActivity(IntentFactory.watchVideoIntent(item.getSnippet().getResourceId().getVideoId()));

    }

}
