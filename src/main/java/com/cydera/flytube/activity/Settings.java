/*
 * Settings screen inside the navigation shell. It binds switches for the auto, snap and resize
 * settings and a coloring picker to AutoPreferences and WindowPreferences, and re-reads their
 * values on every resume. Billing state from GoogleEcommerce decides whether the banner and
 * interstitial ads load and whether the banner is shown. Once the upgrade SKU is owned,
 * refreshPurchaseState also hides navigation item 4. Billing results from activities started here
 * are passed to the ecommerce object through onActivityResult.
 */
package com.cydera.flytube.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.cydera.flytube.Flytube;
import com.cydera.flytube.R;
import com.cydera.flytube.activity.navigation.NavigationActivity;
import com.cydera.flytube.advertise.Banner;
import com.cydera.flytube.advertise.InterstitialAdLoader;
import com.cydera.flytube.ecommerce.GoogleEcommerce;
import com.cydera.flytube.preferences.AutoPreferences;
import com.cydera.flytube.preferences.WindowPreferences;
import com.cydera.flytube.tracking.Analytics;
import com.cydera.flytube.tracking.ScreenHit;
import com.cydera.ui.setting.SettingColoring;
import com.cydera.ui.setting.SettingSwitch;

public class Settings extends NavigationActivity {

    GoogleEcommerce ecommerce;
    InterstitialAdLoader interstitial;
    private Banner banner;

    AutoPreferences autoPreferences;
    WindowPreferences displayPreferences;

    private SettingSwitch autoSwitch;
    private SettingSwitch snapSwitch;
    private SettingSwitch resizeSwitch;

    SettingColoring coloringSetting;

    public static void start(final Context context) {
        Intent intent = new Intent(context, Settings.class);
        context.startActivity(intent);
    }

    @Override protected int getContentLayoutId() {
        return R.layout.activity_settings;
    }

    @Override protected int getDefaultColoringId() {
        return 1;
    }

    @Override protected Toolbar createToolbar() {
        return (Toolbar)findViewById(R.id.toolbar);
    }

    @Override protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.sendScreenView(new ScreenHit().setContext(getApplicationContext()).setName(getClass().getName()));
        // Marks navigation entry 3 as selected for this screen.
        navigation.select(3, false);

        ecommerce = new GoogleEcommerce(this, "YOUR_PLAY_LICENSE_KEY");
        ecommerce.setCallback(new SettingsEcommerceCallback(this));

        banner = (Banner)findViewById(R.id.banner);
        banner.initAdView("YOUR_BANNER_AD_UNIT_ID");

        interstitial = new InterstitialAdLoader(this);
        interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

        // This is the same four-SKU test as in Search, but here it also gates the interstitial,
        // which is otherwise created and never loaded.
        if (Flytube.adsEnabled() && !ecommerce.isPurchased("product.upgrade") && !ecommerce.isPurchased("product.donate.coffee") && !ecommerce
                .isPurchased("product.donate.drink") && !ecommerce.isPurchased("product.donate.cigarettes")) {
            banner.loadAd();
            interstitial.loadAd();
        }

        autoPreferences = new AutoPreferences(this);
        displayPreferences = new WindowPreferences(this);

        autoSwitch = (SettingSwitch)findViewById(R.id.auto);
        autoSwitch.setOnCheckedChangeListener(new SettingsVideoToggleListener(this));

        snapSwitch = (SettingSwitch)findViewById(R.id.snap);
        snapSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this));

        resizeSwitch = (SettingSwitch)findViewById(R.id.resize);
        resizeSwitch.setOnCheckedChangeListener(new SettingsPurchaseToggleListener(this));

        coloringSetting = (SettingColoring)findViewById(R.id.coloring);
        coloringSetting.setOnClickListener(new ColoringClickListener(this));
    }

    @Override public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.activity_settings, menu);
        return true;
    }

    @Override public boolean onOptionsItemSelected(final MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.changes) {
            Changes.start(this);
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, goes to the billing object after the superclass
        // has handled it.
        ecommerce.activityResult(requestCode, resultCode, data);
    }

    @Override protected void onResume() {
        super.onResume();

        ecommerce.resume();
        banner.resume();

        banner.setVisibility(!ecommerce.isPurchased("product.upgrade") && !ecommerce.isPurchased("product.donate.coffee") && !ecommerce
                .isPurchased("product.donate.drink") && !ecommerce.isPurchased("product.donate.cigarettes") ? View.VISIBLE : View.GONE);

        // Values are reloaded on each resume, so changes made elsewhere appear when the user
        // returns to this screen.
        autoSwitch.setChecked(autoPreferences.isAuto());
        snapSwitch.setChecked(displayPreferences.isSnap());
        resizeSwitch.setChecked(displayPreferences.isResize());
        // 1 is the fallback coloring id, the same value getDefaultColoringId returns.
        coloringSetting.setColoring(displayPreferences.getColoring(this, 1));
    }

    @Override protected void onPause() {
        super.onPause();

        ecommerce.pause();
        banner.pause();
    }

    @Override protected void onDestroy() {
        super.onDestroy();

        ecommerce.destroy();
        banner.destroy();
        // The interstitial is released only here; it has no pause or resume calls.
        interstitial.release();
    }

    /**
     * Recomputes banner visibility with the same four-SKU test as onResume. It also hides
     * navigation item 4 once the upgrade SKU is owned, but it never shows that item again.
     */
    protected void refreshPurchaseState() {
        banner.setVisibility(!ecommerce.isPurchased("product.upgrade") && !ecommerce.isPurchased("product.donate.coffee") && !ecommerce
                .isPurchased("product.donate.drink") && !ecommerce.isPurchased("product.donate.cigarettes") ? View.VISIBLE : View.GONE);

        if (ecommerce.isPurchased("product.upgrade")) {
            navigation.hideItem(4);
        }
    }

}
