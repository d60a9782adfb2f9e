/*
 * Callback for a tap on the list row at a given adapter position.
 */
package com.cydera.flytube.activity;

public interface ItemClickListener {
    void onItemClick(final int position);
}
