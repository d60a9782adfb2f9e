package com.cydera.ui.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public class HtmlUtils {
  /**
   * Replacement for Html.fromHtml(), which takes forward compatibility into account.
   *
   * @param html HTML-formatted text to convert, as per {@link Html#fromHtml(String)}
   * @return Styled spanned string, as per {@link Html#fromHtml(String)}
   */
  public static Spanned fromHtml(String html) {
    // Flag 0 is the legacy mode, so from API 24 on the output matches the one-argument call used
    // before.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html);
  }
}
