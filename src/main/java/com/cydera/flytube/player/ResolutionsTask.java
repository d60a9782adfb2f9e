/*
 * Runnable that passes the array of available resolutions to the listener; the array is held by
 * reference, not copied, until the task runs.
 */
package com.cydera.flytube.player;

class ResolutionsTask implements Runnable {
  final PlayerBridge player;
  private String[] resolutions;

  ResolutionsTask(PlayerBridge player) {
    this.player = player;
  }

  @Override
  public void run() {
    if(player.listener != null) player.listener.resolutionsChanged(this.resolutions);
  }

  public Runnable setResolutions(String[] resolutions) {
    this.resolutions = resolutions;
    return this;
  }
}
