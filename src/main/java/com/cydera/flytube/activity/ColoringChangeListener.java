/*
 * Applies a coloring picked in settings, or starts the upgrade purchase instead when the upgrade
 * is required and not yet owned. It reaches the Settings screen through the ColoringClickListener
 * it wraps.
 */
package com.cydera.flytube.activity;

import com.cydera.flytube.Flytube;
import com.cydera.ui.style.Coloring;
import com.cydera.ui.widget.ColoringSelectedListener;

class ColoringChangeListener implements ColoringSelectedListener {

    final ColoringClickListener settingsClick;

    ColoringChangeListener(final ColoringClickListener settingsClick) {
        this.settingsClick = settingsClick;
    }

    @Override
    public void onColoringSelected(final Coloring coloring) {
        // Changing the coloring requires the upgrade
        if (Flytube.analyticsEnabled() && !settingsClick.settings.ecommerce.isPurchased("product.upgrade")) {
            // The chosen coloring is not applied on this path; after buying, the user picks it
            // again.
            settingsClick.settings.ecommerce.purchase("product.upgrade");
        } else {
            // Updates both the visible setting row and the stored display preference so the two
            // agree.
            settingsClick.settings.coloringSetting.setColoring(coloring);
            settingsClick.settings.displayPreferences.setColoring(coloring);
        }
    }
}
