package com.cydera.flytube.page;

import android.content.Intent;
import android.view.View;

/**
 * Share app listener
 */
class ShareAppListener implements View.OnClickListener {

    /**
     * Page view
     */
    final SharePageView page;

    /**
     * Creates share app listener
     *
     * @param page page
     */
    ShareAppListener(SharePageView page) {
        this.page = page;
    }

    /**
     * Starts Intent.ACTION_SEND for the application
     */
    @Override
    public void onClick(View v) {
        // Sends the same fixed URL as plain text through ACTION_SEND. The receiving app is
        // resolved by Android, and startActivity throws when nothing matches.
        page.getContext().startActivity(new Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=jiZmaNnBrwY")
                .setType("text/plain"));
    }
}
