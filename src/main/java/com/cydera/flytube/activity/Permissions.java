/*
 * Activity that asks for the draw-over-other-apps permission, which exists as a separate grant
 * only on Android M and later. Other activities call isOverlayRequired and start this screen when
 * it returns true. Its switch opens the system settings through OverlaySettingListener. Each
 * onResume re-reads the grant to set the switch and the continue button, and the button then
 * starts Browse through ContinueClickListener.
 */
package com.cydera.flytube.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.cydera.flytube.R;
import com.cydera.flytube.tracking.Analytics;
import com.cydera.flytube.tracking.ScreenHit;
import com.cydera.ui.activity.BaseActivity;
import com.cydera.ui.setting.SettingSwitch;
import com.cydera.ui.util2.DeviceCompat;
import com.cydera.ui.widget.Fab;

@TargetApi(Build.VERSION_CODES.M) public class Permissions extends BaseActivity {

    private SettingSwitch overlaySwitch;
    private Fab fab;

    public static void start(final Context context) {
        context.startActivity(new Intent(context, Permissions.class));
    }

    public static boolean isOverlayRequired(final Context context) {
        // Before M the check is skipped and nothing is required; from M on, it is required exactly
        // when the system reports canDrawOverlays as false.
        return DeviceCompat.isMarshmallowOrLater() && !android.provider.Settings.canDrawOverlays(context);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_permissions;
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

        fab = (Fab)findViewById(R.id.fab);
        fab.setOnClickListener(new ContinueClickListener(this));
        fab.setHidden(false);

        overlaySwitch = (SettingSwitch)findViewById(R.id.overlay);
        // Below M the switch is hidden because there is no separate grant to toggle.
        overlaySwitch.setVisibility(DeviceCompat.isMarshmallowOrLater() ? View.VISIBLE : View.GONE);
        overlaySwitch.setOnCheckedChangeListener(new OverlaySettingListener(this));
    }

    @Override protected void onResume() {
        super.onResume();

        // This runs on every return from the system settings screen, so a grant made there updates
        // the button state here.
        if (hasOverlayPermission()) {
            fab.setShown(false);
        } else {
            fab.setHidden(false);
        }

        // The switch reflects the live grant each time the screen resumes.
        overlaySwitch.setCheckedSilently(hasOverlayPermission());
    }

    public boolean hasOverlayPermission() {
        // This is the inverse of isOverlayRequired: true on every version below M, and from M only
        // when canDrawOverlays holds.
        return !DeviceCompat.isMarshmallowOrLater() || android.provider.Settings.canDrawOverlays(this);
    }

}
