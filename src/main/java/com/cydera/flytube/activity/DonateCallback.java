/*
 * Implements GoogleEcommerce.Callback for a Donate screen, holding the Donate it was built with.
 * Each callback gets the GoogleEcommerce instance, plus the product id for consume and purchase
 * events or an int response code on error.
 */
package com.cydera.flytube.activity;

import com.cydera.flytube.ecommerce.GoogleEcommerce;

class DonateCallback implements GoogleEcommerce.Callback {

    final Donate donate;

    DonateCallback(final Donate donate) {
        this.donate = donate;
    }

    @Override
    public void onProducts(final GoogleEcommerce ecommerce) {
    }

    @Override
    public void onPurchases(final GoogleEcommerce ecommerce) {
    }

    @Override
    public void onConsumed(final GoogleEcommerce ecommerce, final String sku) {
    }

    @Override
    public void onPurchased(final GoogleEcommerce ecommerce, final String sku) {
    }

    @Override
    public void onError(final GoogleEcommerce ecommerce, final int response) {
    }

}
