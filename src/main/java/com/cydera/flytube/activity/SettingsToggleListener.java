/*
 * Saves the snap option from its Settings switch, then may show an interstitial ad.
 */
package com.cydera.flytube.activity;

import com.cydera.flytube.Flytube;
import com.cydera.ui.setting.CheckListener;

class SettingsToggleListener implements CheckListener {

    final Settings settings;

    SettingsToggleListener(final Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChange(final boolean checked) {
        // Saved before the ad check, so the value changes whether or not the ad appears.
        settings.displayPreferences.setSnap(checked);

        // Users without any purchase get an interstitial
        if (Flytube.adsEnabled() && !settings.ecommerce.isPurchased("product.upgrade") &&
                !settings.ecommerce.isPurchased("product.donate.coffee") &&
                !settings.ecommerce.isPurchased("product.donate.drink") &&
                !settings.ecommerce.isPurchased("product.donate.cigarettes"))
            settings.interstitial.show();
    }
}
