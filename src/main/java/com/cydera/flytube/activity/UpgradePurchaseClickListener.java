/*
 * Starts the upgrade purchase through the Upgrade screen's billing helper when the view it is
 * attached to is clicked.
 */
package com.cydera.flytube.activity;

import android.view.View;

class UpgradePurchaseClickListener implements View.OnClickListener {

    final Upgrade upgrade;

    UpgradePurchaseClickListener(final Upgrade upgrade) {
        this.upgrade = upgrade;
    }

    @Override
    public void onClick(final View view) {
        upgrade.ecommerce.purchase("product.upgrade");
    }
}
