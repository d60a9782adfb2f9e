/*
 * Callback that receives the subscription the user tapped in the subscription list.
 */
package com.cydera.flytube.feed;

import com.google.api.services.youtube.model.Subscription;

public interface SubscriptionSelectListener {

    void onSubscriptionSelected(Subscription subscription);

}
