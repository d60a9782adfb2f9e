/*
 * Screen that offers the upgrade purchase. Its button is wired to UpgradePurchaseClickListener,
 * and a GoogleEcommerce instance with an UpgradeEcommerceCallback receives the billing events. The
 * billing object is created in onCreate and follows the activity through resume, pause and
 * destroy. It also receives every activity result, so that a purchase flow can report back into
 * it.
 */
package com.cydera.flytube.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.cydera.flytube.R;
import com.cydera.flytube.ecommerce.GoogleEcommerce;
import com.cydera.flytube.tracking.Analytics;
import com.cydera.flytube.tracking.ScreenHit;
import com.cydera.ui.Text;
import com.cydera.ui.activity.BaseActivity;

public class Upgrade extends BaseActivity {

    /**
     * Created in onCreate; the resume, pause, destroy and activity-result methods below all depend
     * on it being set.
     */
    GoogleEcommerce ecommerce;

    public static void start(final Context context) {
        Intent intent = new Intent(context, Upgrade.class);
        context.startActivity(intent);
    }

    @Override protected boolean shouldElevateToolbar() {
        return false;
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_upgrade;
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

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        ((Text)findViewById(R.id.features)).setTypeface(null, Typeface.BOLD);
        ((Text)findViewById(R.id.advertise)).setTypeface(null, Typeface.BOLD);

        ecommerce = new GoogleEcommerce(this, "YOUR_PLAY_LICENSE_KEY");
        ecommerce.setCallback(new UpgradeEcommerceCallback(this));

        findViewById(R.id.upgrade).setOnClickListener(new UpgradePurchaseClickListener(this));
    }

    /**
     * Up acts as Back; any exception from onBackPressed is swallowed, and the navigation is
     * reported as handled.
     */
    @Override public boolean onSupportNavigateUp() {
        try {
            onBackPressed();
        } catch (Exception ignore) {}

        return true;
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results pass to the billing object after the superclass, regardless of request code.
        ecommerce.activityResult(requestCode, resultCode, data);
    }

    @Override protected void onResume() {
        super.onResume();
        ecommerce.resume();
    }

    @Override protected void onPause() {
        super.onPause();
        ecommerce.pause();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        ecommerce.destroy();
    }

}
