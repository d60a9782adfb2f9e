/*
 * Callback that PlaylistQueue invokes with itself after an add or cursor move.
 */
package com.cydera.flytube.playlist;

public interface PlaylistQueueListener {
    void onChanged(PlaylistQueue playlistQueue);
}
