/*
 * Splash screen that records a screen view and then posts LoadingRedirectTask to the UI
 * dispatcher, delayed by 1000 ms. It has no toolbar, and it uses coloring 20 where the other
 * screens use 1.
 */
package com.cydera.flytube.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.cydera.flytube.R;
import com.cydera.flytube.tracking.Analytics;
import com.cydera.flytube.tracking.ScreenHit;
import com.cydera.ui.activity.BaseActivity;
import com.cydera.ui.util.UiDispatcher;

public class Loading extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.sendScreenView(new ScreenHit().setContext(getApplicationContext()).setName(getClass().getName()));

        // Redirect after one second.
        UiDispatcher.postDelayed(new LoadingRedirectTask(this), 1000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    protected int getDefaultColoringId() {
        return 20;
    }

    @Override
    protected Toolbar createToolbar() {
        return null;
    }

}
