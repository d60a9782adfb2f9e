/*
 * Turns a clicked row position into the PlaylistItem at that index in the adapter's list and
 * passes it to the adapter's item listener, doing nothing while no listener is set.
 */
package com.cydera.flytube.activity;

class AdapterPositionClickListener implements PositionListener {

    final PlaylistAdapter adapter;

    AdapterPositionClickListener(PlaylistAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPositionClick(final int position) {

        if (adapter.listener != null) {
            adapter.listener.onItemClick(adapter.playlist.get(position));
        }

    }

}
