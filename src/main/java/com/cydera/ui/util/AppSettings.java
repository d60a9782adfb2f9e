/*
 * Opens the system details screen for the given package in a new task, and if starting it throws,
 * opens the general list of installed applications instead.
 */
package com.cydera.ui.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppSettings {

  public static void openAppSettings(Context context, String packageName) {
    try {
      Intent details = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
      details.setData(Uri.parse("package:" + packageName));
      // Starting an activity from a context that is not an Activity requires
      // FLAG_ACTIVITY_NEW_TASK.
      details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(details);
    } catch (Exception ignored) {
      // This fallback is not wrapped, so a failure here reaches the caller.
      Intent intent = new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS");
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    }
  }
}
