/*
 * Runnable that reports a seek time to the bridge's listener once it runs, skipped if the listener
 * was cleared.
 */
package com.cydera.flytube.player;

class SeekTask implements Runnable {
  final PlayerBridge player;
  private int seekTime;

  SeekTask(PlayerBridge player) {
    this.player = player;
  }

  @Override
  public void run() {
    if(player.listener != null) player.listener.seeked(this.seekTime);
  }

  public Runnable setSeekTime(int seekTime) {
    this.seekTime = seekTime;
    return this;
  }
}
