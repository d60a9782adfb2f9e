/*
 * Asks the PackageManager which activities handle an ACTION_VIEW of a URI, and whether a package
 * is installed. Each method returns null or false for a null Context or input instead of throwing.
 * IntentFactory builds its chooser and open intents on these lookups.
 */
package com.cydera.flytube.youtube;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import com.cydera.ui.util2.DeviceCompat;

import java.util.List;

public class ActivityResolver {

    @TargetApi(Build.VERSION_CODES.M)
    public static ResolveInfo resolveViewActivity(Context context, String uri) {
        // An empty URI is rejected here, though queryViewActivities lets it through.
        if (context == null || uri == null || uri.length() == 0) return null;

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        PackageManager packageManager = context.getPackageManager();
        // MATCH_ALL is an API 23 flag, as the @TargetApi annotation marks, so it is only requested
        // when DeviceCompat.isMarshmallow() is true; otherwise the lookup uses MATCH_DEFAULT_ONLY.
        return packageManager.resolveActivity(intent, DeviceCompat.isMarshmallow() ? PackageManager.MATCH_ALL : PackageManager.MATCH_DEFAULT_ONLY);
    }

    public static String getResolvingPackageName(Context context, String uri) {
        ResolveInfo info = resolveViewActivity(context, uri);
        // Null when no activity resolves, otherwise the package name of the handler.
        return info == null ? null : info.activityInfo.packageName;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static List<ResolveInfo> queryViewActivities(Context context, String uri) {
        if (context == null || uri == null) return null;

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        PackageManager packageManager = context.getPackageManager();
        return packageManager.queryIntentActivities(intent, DeviceCompat.isMarshmallow() ? PackageManager.MATCH_ALL : 0);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || packageName == null) return false;

        try {
            // getPackageInfo throws for a package that isn't installed, and the catch turns that
            // into false.
            return context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES) != null;
        } catch (Exception ignore) {
            return false;
        }
    }

}
