package com.cydera.flytube.activity;

/**
 * Receives the adapter position of a clicked row from PlaylistViewHolderClickListener.
 */
public interface PositionListener {

    void onPositionClick(int position);

}
