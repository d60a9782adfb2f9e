/*
 * Runnable that carries one duration value to the bridge listener's durationChanged, skipped once
 * the listener is cleared.
 */
package com.cydera.flytube.player;

class DurationTask implements Runnable {
  final PlayerBridge player;
  private int duration;

  DurationTask(PlayerBridge player) {
    this.player = player;
  }

  @Override
  public void run() {
    if(player.listener != null) player.listener.durationChanged(this.duration);
  }

  public Runnable setDuration(int duration) {
    this.duration = duration;
    return this;
  }
}
