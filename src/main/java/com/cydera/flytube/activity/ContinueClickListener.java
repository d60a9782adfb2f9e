/*
 * Handles the Permissions screen's continue button by starting Browse from that activity and then
 * finishing it, so the permissions screen does not stay behind Browse.
 */
package com.cydera.flytube.activity;

import android.view.View;

class ContinueClickListener implements View.OnClickListener {

    final Permissions permissions;

    ContinueClickListener(final Permissions permissions) {
        this.permissions = permissions;
    }

    @Override public void onClick(final View view) {
        Browse.start(permissions);
        permissions.finish();
    }

}
