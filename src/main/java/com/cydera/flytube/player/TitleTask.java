/*
 * Runnable that delivers a title string to the bridge's listener; setTitle stores it and returns
 * the task.
 */
package com.cydera.flytube.player;

class TitleTask implements Runnable {
  final PlayerBridge player;
  private String title;

  TitleTask(PlayerBridge player) {
    this.player = player;
  }

  @Override
  public void run() {
    if(player.listener != null) player.listener.titleChanged(title);
  }

  public Runnable setTitle(String title) {
    this.title = title;
    return this;
  }
}
