/*
 * Receives player events from JavaScript in a WebView and relays them to a PlayerListener. WebView
 * calls these @JavascriptInterface methods on a background thread. Each one therefore wraps its
 * argument in a small task and posts it through UiDispatcher rather than calling the listener
 * directly. A task reads the listener only when it runs, so events still queued after destroy()
 * are dropped.
 */
package com.cydera.flytube.player;

import android.webkit.JavascriptInterface;

import com.cydera.ui.util.UiDispatcher;

public class PlayerBridge {
  /**
   * Quality names, keyed by the resolution in each constant's name.
   */
  public static final String RES_240P = "small";
  public static final String RES_360P = "medium";
  public static final String RES_480P = "large";
  public static final String RES_720P = "hd720";
  public static final String RES_1080P = "hd1080";
  public static final String RES_1080PLUS = "highres";
  public static final String RES_DEFAULT = "default";

  /**
   * Player script calls; the seek and resolution forms contain the PARAMETER token "$" where a
   * value belongs.
   */
  public static final String SCRIPT_PLAY = "play();";
  public static final String SCRIPT_PAUSE = "pause();";
  public static final String SCRIPT_STOP = "stop();";
  public static final String SCRIPT_SEEK = "seek($);";
  public static final String SCRIPT_RESOLUTION = "resolution('$');";

  public static final String PARAMETER = "$";
  public static final String INTERFACE = "Flytube";

  /**
   * Package-private so the task classes can read it when they run; null means events are
   * discarded.
   */
  PlayerListener listener;

  @JavascriptInterface
  public void onReady() {
    UiDispatcher.post(new ReadyTask(this));
  }

  @JavascriptInterface
  public void onTitle(String title) {
    UiDispatcher.post(new TitleTask(this).setTitle(title));
  }

  @JavascriptInterface
  public void onResolutions(String[] resolutions) {
    UiDispatcher.post(new ResolutionsTask(this).setResolutions(resolutions));
  }

  @JavascriptInterface
  public void onResolutionChange(String resolution) {
    UiDispatcher.post(new ResolutionChangeTask(this).setResolution(resolution));
  }

  @JavascriptInterface
  public void onDuration(int duration) {
    UiDispatcher.post(new DurationTask(this).setDuration(duration));
  }

  @JavascriptInterface
  public void onSeek(int seekTime) {
    UiDispatcher.post(new SeekTask(this).setSeekTime(seekTime));
  }

  @JavascriptInterface
  public void onState(int state) {

  }

  @JavascriptInterface
  public void onPlay() {
    UiDispatcher.post(new PlayTask(this));
  }

  @JavascriptInterface
  public void onPause() {
    UiDispatcher.post(new PauseTask(this));
  }

  @JavascriptInterface
  public void onEnd() {
    UiDispatcher.post(new EndTask(this));
  }

  public PlayerBridge setCallback(PlayerListener listener) {
    this.listener = listener;
    return this;
  }

  /**
   * Tasks that run afterwards see the null listener and do nothing.
   */
  public void destroy() {
    this.listener = null;
  }
}
