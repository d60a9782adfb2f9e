/*
 * Relays billing events to the Browse screen: product details, restored purchases and a completed
 * purchase each make Browse refresh its banner.
 */
package com.cydera.flytube.activity;

import com.cydera.flytube.ecommerce.GoogleEcommerce;

class BrowseEcommerceCallback implements GoogleEcommerce.Callback {

    final Browse browse;

    BrowseEcommerceCallback(final Browse browse) {
        this.browse = browse;
    }

    @Override
    public void onProducts(final GoogleEcommerce ecommerce) {
        browse.refreshBanner();
    }

    @Override
    public void onPurchases(final GoogleEcommerce ecommerce) {
        browse.refreshBanner();
    }

    @Override
    public void onPurchased(final GoogleEcommerce ecommerce, final String id) {
        browse.refreshBanner();
    }

    /**
     * Consumed items and billing errors leave the banner as it is.
     */
    @Override
    public void onConsumed(final GoogleEcommerce ecommerce, final String id) { }

    @Override
    public void onError(GoogleEcommerce ecommerce, int code) { }
}
