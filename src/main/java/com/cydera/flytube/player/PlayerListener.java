/*
 * Callbacks through which PlayerBridge reports player events, each invoked when a posted task
 * runs.
 */
package com.cydera.flytube.player;

public interface PlayerListener {
  void ready();
  void titleChanged(String title);
  void resolutionsChanged(String[] resolutions);
  void resolutionChanged(String resolution);
  void durationChanged(int duration);
  void seeked(int seekTime);
  void play();
  void pause();
  void ended();
}
