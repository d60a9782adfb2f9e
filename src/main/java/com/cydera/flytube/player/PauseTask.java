/*
 * Runnable that forwards a pause event to the bridge's listener, if one is still set.
 */
package com.cydera.flytube.player;

class PauseTask implements Runnable {
  final PlayerBridge player;

  PauseTask(PlayerBridge player) {
    this.player = player;
  }

  @Override
  public void run() {
    if(player.listener != null) player.listener.pause();
  }
}
