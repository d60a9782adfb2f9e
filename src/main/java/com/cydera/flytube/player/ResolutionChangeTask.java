/*
 * Runnable that delivers the newly selected resolution to the bridge's listener; setResolution
 * stores it and returns the task for posting.
 */
package com.cydera.flytube.player;

class ResolutionChangeTask implements Runnable {
  final PlayerBridge player;
  private String resolution;

  ResolutionChangeTask(PlayerBridge player) {
    this.player = player;
  }

  @Override
  public void run() {
    if(player.listener != null) player.listener.resolutionChanged(this.resolution);
  }

  public Runnable setResolution(String resolution) {
    this.resolution = resolution;
    return this;
  }
}
