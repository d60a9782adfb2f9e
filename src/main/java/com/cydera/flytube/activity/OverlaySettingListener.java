/*
 * Opens the system screen where the user grants this package the draw-over-other-apps permission,
 * whichever way the Permissions switch was flipped.
 */
package com.cydera.flytube.activity;

import android.content.Intent;
import android.net.Uri;

import com.cydera.flytube.R;
import com.cydera.ui.setting.CheckListener;
import com.cydera.ui.widget.Toaster;

class OverlaySettingListener implements CheckListener {

    final Permissions permissions;

    OverlaySettingListener(final Permissions permissions) {
        this.permissions = permissions;
    }

    @Override public void onCheckedChange(final boolean checked) {
        try {
            permissions.startActivity(
                    new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + permissions.getPackageName())));
        } catch (Exception ignore) {
            // If starting that settings screen throws for any reason, a generic error toast is
            // shown instead.
            Toaster.showMessage(permissions, R.string.error);
        }
    }

}
