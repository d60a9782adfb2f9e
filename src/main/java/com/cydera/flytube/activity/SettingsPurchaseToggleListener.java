/*
 * Handles the resize switch in Settings, saving its new value or opening the upgrade purchase when
 * that is needed.
 */
package com.cydera.flytube.activity;

import com.cydera.flytube.Flytube;
import com.cydera.ui.setting.CheckListener;

class SettingsPurchaseToggleListener implements CheckListener {

    final Settings settings;

    SettingsPurchaseToggleListener(final Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChange(final boolean checked) {
        // Turning the option on requires the upgrade
        if (checked && Flytube.analyticsEnabled() && !settings.ecommerce.isPurchased("product.upgrade")) {
            // The resize preference stays unchanged on this path; switching it off never reaches
            // here.
            settings.ecommerce.purchase("product.upgrade");
        } else {
            settings.displayPreferences.setResize(checked);
        }
    }
}
