/*
 * Keeps the purchase-dependent state of the Settings screen current: product details, restored
 * purchases and a completed purchase each call refreshPurchaseState.
 */
package com.cydera.flytube.activity;

import com.cydera.flytube.ecommerce.GoogleEcommerce;

class SettingsEcommerceCallback implements GoogleEcommerce.Callback {

    final Settings settings;

    SettingsEcommerceCallback(final Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onProducts(final GoogleEcommerce ecommerce) {
        settings.refreshPurchaseState();
    }

    @Override
    public void onPurchases(final GoogleEcommerce ecommerce) {
        settings.refreshPurchaseState();
    }

    @Override
    public void onPurchased(final GoogleEcommerce ecommerce, final String id) {
        settings.refreshPurchaseState();
    }

    /**
     * Consumption and billing errors leave the purchase state as it is.
     */
    @Override
    public void onConsumed(final GoogleEcommerce ecommerce, final String id) { }

    @Override
    public void onError(GoogleEcommerce ecommerce, int code) { }
}
