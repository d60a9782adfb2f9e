/*
 * Activity with no visible screen that receives shared or viewed links. If the overlay permission
 * is missing, it routes to Permissions. Otherwise it pulls the link text from the intent and hands
 * it to a YoutubeLinkParser, whose OpenCallback starts playback or reports an error. It finishes
 * immediately in both cases.
 */
package com.cydera.flytube.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.cydera.flytube.link.YoutubeLinkParser;
import com.cydera.flytube.tracking.Analytics;
import com.cydera.flytube.tracking.ScreenHit;
import com.cydera.ui.activity.BaseActivity;

public class Open extends BaseActivity {

    @Override protected int getLayoutId() {
        return Integer.MIN_VALUE;
    }

    @Override protected int getDefaultColoringId() {
        return 1;
    }

    @Override protected Toolbar createToolbar() {
        return null;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.sendScreenView(new ScreenHit().setContext(getApplicationContext()).setName(getClass().getName()));

        if (Permissions.isOverlayRequired(this)) {
            Permissions.start(this);
            finish();
        } else {
            String param = null;

            // ACTION_SEND carries the link in EXTRA_TEXT and ACTION_VIEW carries it as the data
            // URI; any other action, missing extras or missing data leaves param null, which is
            // still passed to the parser.
            if (getIntent().getAction().equals(Intent.ACTION_SEND)) {
                if (getIntent().getExtras() != null) {
                    param = getIntent().getExtras().getString(Intent.EXTRA_TEXT);
                }
            } else if (getIntent().getAction().equals(Intent.ACTION_VIEW)) {
                if (getIntent().getData() != null) {
                    param = getIntent().getData().toString();
                }
            }

            // The listener is attached for this single parse call and cleared right after, and the
            // activity finishes without waiting for a playlist load that the callback may have
            // started.
            new YoutubeLinkParser().setListener(new OpenCallback(this)).parse(param).clearListener();
            finish();
        }
    }

}
