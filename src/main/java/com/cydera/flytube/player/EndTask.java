/*
 * Runnable that tells the bridge's listener that playback ended, if a listener is still set.
 */
package com.cydera.flytube.player;

class EndTask implements Runnable {
  final PlayerBridge player;

  EndTask(PlayerBridge player) {
    this.player = player;
  }

  @Override
  public void run() {
    if(player.listener != null) player.listener.ended();
  }
}
