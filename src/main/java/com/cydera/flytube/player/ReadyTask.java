/*
 * Runnable that tells the bridge's listener the player is ready, if a listener is still set.
 */
package com.cydera.flytube.player;

class ReadyTask implements Runnable {
  final PlayerBridge player;

  ReadyTask(PlayerBridge player) {
    this.player = player;
  }

  @Override
  public void run() {
    if(player.listener != null) player.listener.ready();
  }
}
