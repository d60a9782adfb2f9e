/*
 * Bridges a row tap to the adapter's playlist listener by turning the position into the Playlist
 * at that index of the adapter's list.
 */
package com.cydera.flytube.feed;

class PlaylistItemClickListener implements PlaylistClickListener {

    final PlaylistAdapter adapter;

    PlaylistItemClickListener(PlaylistAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position) {
        // The listener is read at tap time, so a tap before it is set or after detachment does
        // nothing.
        if(adapter.playlistListener != null) adapter.playlistListener.onPlaylistSelected(adapter.playlists.get(position));
    }
}
