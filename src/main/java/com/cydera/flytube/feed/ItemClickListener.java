/*
 * Callback that receives the adapter position of a tapped video row.
 */
package com.cydera.flytube.feed;

public interface ItemClickListener {

    void onItemClick(int position);
}
