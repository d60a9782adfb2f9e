/*
 * Builds Settings with billing bound and nothing bought, then drains the main looper. It checks
 * that billing is still bound and that both the Banner and its inner ad view are visible.
 */
package com.cydera.flytube.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.cydera.flytube.R;
import com.cydera.flytube.advertise.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The banner gate (no product owned). Only the unowned branch is tested: no purchase can pass
 * verification with the placeholder licence, and the owned branch could only be reached by
 * putting a purchase into the cache past that check.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsBannerTest {

    @Test
    public void bannerLoadsAndShowsWhileNothingIsOwned() {
        // Binding is registered before the activity exists, so the unbinded check below can pass.
        Screens.bindBilling();
        Settings settings = Robolectric.setupActivity(Settings.class);
        // Idling runs the callbacks posted during setup before any visibility is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(settings.ecommerce.unbinded());
        Banner banner = (Banner) settings.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The ad view inside is shown only once an ad has loaded.
        assertEquals(View.VISIBLE, banner.getChildAt(0).getVisibility());
    }
}
