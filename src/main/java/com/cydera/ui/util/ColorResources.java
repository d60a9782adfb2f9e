package com.cydera.ui.util;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.os.Build;

import com.cydera.ui.util2.DeviceCompat;

public class ColorResources {

  /**
   * @param resources Resources of target application.
   * @param color     Color resource id to be obtained.
   * @return The color associated with the specified resource id.
   */
  @TargetApi(Build.VERSION_CODES.M)
  public static int getColorCompat(Resources resources, int color) {
    // A null theme gives the same result as the one-argument call used before API 23, where the
    // two-argument method does not exist.
    return DeviceCompat.isMarshmallow() ? resources.getColor(color, null) : resources.getColor(color);
  }
}
