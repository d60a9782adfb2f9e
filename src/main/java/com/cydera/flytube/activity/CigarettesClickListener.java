/*
 * On a tap, first consumes an already owned cigarettes donation product so the one-time product
 * can be bought again, then starts its purchase flow.
 */
package com.cydera.flytube.activity;

class CigarettesClickListener implements android.view.View.OnClickListener {

    final Donate donate;

    CigarettesClickListener(final Donate donate) {
        this.donate = donate;
    }

    @Override
    public void onClick(final android.view.View v) {

        if (donate.ecommerce.isPurchased("product.donate.cigarettes")) {
            donate.ecommerce.consume("product.donate.cigarettes");
        }

        donate.ecommerce.purchase("product.donate.cigarettes");

    }
}
