package com.cydera.flytube.feed;

/**
 * Receives clicks on a list row as an integer position.
 */
public interface ItemClickListener2 {

    void onItemClick(int position);

}
