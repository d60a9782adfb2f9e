/*
 * Shows a changelog read from a raw resource, with the up arrow in the toolbar acting as back. A
 * screen view is recorded on creation. The base activity asks the overrides for the layout, the
 * toolbar and the default coloring.
 */
package com.cydera.flytube.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.cydera.flytube.R;
import com.cydera.flytube.tracking.Analytics;
import com.cydera.flytube.tracking.ScreenHit;
import com.cydera.ui.activity.BaseActivity;
import com.cydera.ui.widget.Changelog;

public class Changes extends BaseActivity {

    /**
     * @param context The context to start this Activity from
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, Changes.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.sendScreenView(new ScreenHit().setContext(getApplication()).setName(getClass().getName()));

        // getSupportActionBar() may return null, so the call is guarded.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        ((Changelog) findViewById(R.id.changelog)).loadFromRaw(R.raw.change);
    }

    @Override
    public boolean onSupportNavigateUp() {
        try {
            // Any exception thrown by the back handling is swallowed, and true is still returned,
            // so navigating up never propagates an error.
            onBackPressed();
        } catch (Exception e) {
            // Ignore.
        }

        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changes;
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
