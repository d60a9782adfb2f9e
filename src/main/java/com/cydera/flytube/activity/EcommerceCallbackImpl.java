/*
 * Relays billing events to a Search activity: product, purchase-list and completed-purchase events
 * each make it recompute banner visibility, while consumed and error events are ignored.
 */
package com.cydera.flytube.activity;

import com.cydera.flytube.ecommerce.GoogleEcommerce;

class EcommerceCallbackImpl implements GoogleEcommerce.Callback {

    final Search search;

    EcommerceCallbackImpl(final Search search) {
        this.search = search;
    }

    @Override public void onProducts(final GoogleEcommerce googleEcommerce) {
        search.updateBannerVisibility();
    }

    @Override public void onPurchases(final GoogleEcommerce googleEcommerce) {
        search.updateBannerVisibility();
    }

    @Override public void onPurchased(final GoogleEcommerce googleEcommerce, final String sku) {
        search.updateBannerVisibility();
    }

    /**
     * Consumption and billing errors leave the banner as it is.
     */
    @Override public void onConsumed(final GoogleEcommerce googleEcommerce, final String sku) {}

    @Override public void onError(final GoogleEcommerce googleEcommerce, final int response) {}

}
