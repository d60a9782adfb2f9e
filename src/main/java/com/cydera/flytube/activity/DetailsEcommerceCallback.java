/*
 * Relays billing events to the Details screen: product details, restored purchases and a completed
 * purchase each make Details refresh its banner.
 */
package com.cydera.flytube.activity;

import com.cydera.flytube.ecommerce.GoogleEcommerce;

class DetailsEcommerceCallback implements GoogleEcommerce.Callback {

    final Details details;

    DetailsEcommerceCallback(final Details details) {
        this.details = details;
    }

    @Override
    public void onProducts(final GoogleEcommerce ecommerce) {
        details.refreshBanner();
    }

    @Override
    public void onPurchases(final GoogleEcommerce ecommerce) {
        details.refreshBanner();
    }

    @Override
    public void onPurchased(final GoogleEcommerce ecommerce, final String id) {
        details.refreshBanner();
    }

    /**
     * Consumed items and billing errors leave the banner as it is.
     */
    @Override
    public void onConsumed(final GoogleEcommerce ecommerce, final String id) { }

    @Override
    public void onError(GoogleEcommerce ecommerce, int code) { }
}
