package com.cydera.flytube.page;

import android.content.Intent;
import android.view.View;

/**
 * Share text listener
 */
class ShareTextListener implements View.OnClickListener {

    /**
     * Page view
     */
    final SharePageView page;

    /**
     * Creates share text listener
     *
     * @param page page
     */
    ShareTextListener(SharePageView page) {
        this.page = page;
    }

    /**
     * Starts Intent.ACTION_SEND for the application
     */
    @Override
    public void onClick(View v) {
        // Plain-text ACTION_SEND carrying a fixed video URL. Android resolves the receiving app,
        // and startActivity throws if none can handle it.
        page.getContext().startActivity(new Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=jiZmaNnBrwY")
                .setType("text/plain"));
    }
}
