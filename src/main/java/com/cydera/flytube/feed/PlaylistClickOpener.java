/*
 * Opens a selected playlist by passing its id to IntentFactory.playlistIntent and starting that
 * intent from the activity of the fragment held by the PlaylistsTask.
 */
package com.cydera.flytube.feed;

import com.cydera.flytube.youtube.IntentFactory;
import com.google.api.services.youtube.model.Playlist;

class PlaylistClickOpener implements PlaylistSelectListener {

    final PlaylistsTask task;

    PlaylistClickOpener(PlaylistsTask task) {
        this.task = task;
    }

    @Override
    public void onPlaylistSelected(Playlist playlist) {
        task.fragment.getActivity().startActivity(IntentFactory.playlistIntent(playlist.getId()));
    }
}
