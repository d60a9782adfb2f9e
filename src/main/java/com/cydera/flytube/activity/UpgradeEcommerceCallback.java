/*
 * Billing callback for the Upgrade screen; every method is empty, so product, purchase,
 * consumption and error events change nothing there.
 */
package com.cydera.flytube.activity;

import com.cydera.flytube.ecommerce.GoogleEcommerce;

class UpgradeEcommerceCallback implements GoogleEcommerce.Callback {

    final Upgrade upgrade;

    UpgradeEcommerceCallback(final Upgrade upgrade) {
        this.upgrade = upgrade;
    }

    @Override
    public void onProducts(final GoogleEcommerce ecommerce) { }

    @Override
    public void onPurchases(final GoogleEcommerce ecommerce) { }

    @Override
    public void onPurchased(final GoogleEcommerce ecommerce, final String id) { }

    @Override
    public void onConsumed(final GoogleEcommerce ecommerce, final String id) { }

    @Override
    public void onError(GoogleEcommerce ecommerce, int code) { }
}
