package com.cydera.ui.util;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.cydera.ui.util2.DeviceCompat;

public class DrawableUtils {

  /**
   * @param resources  Resources of target application.
   * @param drawableId Drawable resource id to be obtained.
   * @return The drawable associated with the specified resource id.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public static Drawable getDrawableCompat(Resources resources, int drawableId) {
    // Returns null when resources is null. The getDrawable overload that takes a theme needs API
    // 21, and passing a null theme matches the older call.
    return resources != null ? DeviceCompat.isLollipop() ? resources.getDrawable(drawableId, null) : resources.getDrawable(drawableId)
            : null;
  }
}
