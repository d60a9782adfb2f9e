/*
 * Runnable that forwards a play event to the bridge's listener, if one is still set.
 */
package com.cydera.flytube.player;

class PlayTask implements Runnable {
  final PlayerBridge player;
  PlayTask(PlayerBridge player) {
    this.player = player;
  }

  @Override
  public void run() {
    if(player.listener != null) player.listener.play();
  }
}
