/*
 * Receives the PlaylistItem of a tapped row, which AdapterPositionClickListener looks up by
 * position.
 */
package com.cydera.flytube.activity;

import com.google.api.services.youtube.model.PlaylistItem;

public interface PlaylistItemListener {

    void onItemClick(PlaylistItem playlistItem);

}
