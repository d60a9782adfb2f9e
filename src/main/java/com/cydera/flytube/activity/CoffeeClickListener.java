/*
 * On a tap, first consumes an already owned coffee donation product so the same product can be
 * bought again, then starts its purchase flow.
 */
package com.cydera.flytube.activity;

class CoffeeClickListener implements android.view.View.OnClickListener {

    final Donate donate;

    CoffeeClickListener(final Donate donate) {
        this.donate = donate;
    }

    @Override
    public void onClick(final android.view.View v) {

        if (donate.ecommerce.isPurchased("product.donate.coffee")) {
            donate.ecommerce.consume("product.donate.coffee");
        }

        donate.ecommerce.purchase("product.donate.coffee");

    }
}
