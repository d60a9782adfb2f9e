/*
 * Callback that receives the adapter position of a tapped playlist row.
 */
package com.cydera.flytube.feed;

public interface PlaylistClickListener {

    void onItemClick(int position);
}
