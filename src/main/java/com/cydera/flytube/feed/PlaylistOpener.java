/*
 * Opens a selected playlist through IntentFactory.playlistIntent from the fragment's activity;
 * used for rows restored from saved state, where no task exists.
 */
package com.cydera.flytube.feed;

import com.cydera.flytube.youtube.IntentFactory;
import com.google.api.services.youtube.model.Playlist;

class PlaylistOpener implements PlaylistSelectListener {

    final PlaylistsFragment fragment;

    PlaylistOpener(PlaylistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlaylistSelected(Playlist playlist) {
        fragment.getActivity().startActivity(IntentFactory.playlistIntent(playlist.getId()));
    }
}
