/*
 * Callback that receives the clicked row's index within the list.
 */
package com.cydera.flytube.feed;

/**
 * Receives clicks on a list row as an integer position.
 */
public interface SubscriptionClickListener {

    void onItemClick(int position);

}
