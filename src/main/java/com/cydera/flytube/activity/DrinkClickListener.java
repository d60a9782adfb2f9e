/*
 * On a tap, first consumes an already owned drink donation product so the one-time product can be
 * bought again, then starts its purchase flow.
 */
package com.cydera.flytube.activity;

class DrinkClickListener implements android.view.View.OnClickListener {

    final Donate donate;

    DrinkClickListener(final Donate donate) {
        this.donate = donate;
    }

    @Override
    public void onClick(final android.view.View v) {

        if (donate.ecommerce.isPurchased("product.donate.drink")) {
            donate.ecommerce.consume("product.donate.drink");
        }

        donate.ecommerce.purchase("product.donate.drink");

    }
}
