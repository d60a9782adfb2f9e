/*
 * Presents three donation options, each button with its own click listener built around this
 * activity, backed by a GoogleEcommerce helper whose callback is a DonateCallback. The helper is
 * created before the listeners are attached, so a click always finds it set. Lifecycle events are
 * forwarded to it: resume, pause, destroy and activity results. Forwarding the result is what lets
 * a purchase flow started from this screen report back to the helper.
 */
package com.cydera.flytube.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.cydera.flytube.R;
import com.cydera.flytube.ecommerce.GoogleEcommerce;
import com.cydera.flytube.tracking.Analytics;
import com.cydera.flytube.tracking.ScreenHit;
import com.cydera.ui.activity.BaseActivity;

public class Donate extends BaseActivity {

    GoogleEcommerce ecommerce;

    /**
     * @param context The context to start this Activity from
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, Donate.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.sendScreenView(new ScreenHit().setContext(getApplicationContext()).setName(getClass().getName()));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        ecommerce = new GoogleEcommerce(this, "YOUR_LICENSE_KEY");

        ecommerce.setCallback(new DonateCallback(this));

        findViewById(R.id.coffee).setOnClickListener(new CoffeeClickListener(this));
        findViewById(R.id.drink).setOnClickListener(new DrinkClickListener(this));
        findViewById(R.id.cigarettes).setOnClickListener(new CigarettesClickListener(this));
    }

    @Override
    public boolean onSupportNavigateUp() {
        try {
            // Exceptions from back handling are ignored and true is returned.
            onBackPressed();
        } catch (Exception e) {
            // Ignore.
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on after the superclass call so the ecommerce helper sees the result of a
        // purchase flow returning to this screen.
        ecommerce.activityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ecommerce.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ecommerce.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ecommerce.destroy();
    }

    @Override
    protected boolean shouldElevateToolbar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_donate;
    }


    @Override
    protected int getDefaultColoringId() {
        return 1;
    }

    @Override
    protected Toolbar createToolbar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }


}
