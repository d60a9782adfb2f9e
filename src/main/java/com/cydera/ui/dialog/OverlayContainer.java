/*
 * Full-screen overlay window showing content on a card above a dimmed backdrop, driven by two
 * rebound springs. show() adds the view to the WindowManager and sends backdropAnimator to 128;
 * ShowAnimatorListener then reveals the card and sends cardAnimator to 1. hide() sends
 * cardAnimator to 0 through HideAnimatorListener, which then sends backdropAnimator back to 0 so
 * RemoveOverlayListener removes the window. Each call first clears the listeners on both springs
 * so an earlier sequence stops reacting.
 */
package com.cydera.ui.dialog;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.rebound.Spring;
import com.cydera.ui.Shadow;

public class OverlayContainer extends FrameLayout {
  protected WindowManager windowManager;
  protected boolean lockscreen;
  /**
   * hide() sets this and show() clears it, so a repeated hide() returns without restarting the hide
   * sequence.
   */
  private boolean hiding;
  protected RelativeLayout backdrop;
  protected FrameLayout content;
  protected Shadow card;
  protected Spring backdropAnimator, cardAnimator;

  protected OverlayContainer() {
    super(null);
  }

  public void setContentView(View contentView) {
    content.addView(contentView);
  }

  public void setLockscreen(boolean allow) {
    lockscreen = allow;
  }

  public void show() {
    windowManager.addView(this, getWindowParams());
    hiding = false;
    // Dropping listeners from an unfinished hide keeps its handlers from removing the window just
    // added.
    backdropAnimator.removeAllListeners();
    cardAnimator.removeAllListeners();
    // Show order: ShowAnimatorListener fades the backdrop in, then the card is shown and scaled by
    // ScaleAnimatorListener on cardAnimator.
    backdropAnimator.addListener(new ShowAnimatorListener(this)).setOvershootClampingEnabled(true).setEndValue(128);
  }

  public void hide() {
    if (!hiding) {
      hiding = true;
      // Clearing both springs stops a running show sequence from revealing or scaling the card
      // during the hide.
      backdropAnimator.removeAllListeners();
      cardAnimator.removeAllListeners();
      cardAnimator.addListener(new HideAnimatorListener(this)).setOvershootClampingEnabled(true).setEndValue(0);
    }
  }

  private WindowManager.LayoutParams getWindowParams() {
    // TYPE_SYSTEM_ERROR lets the window appear above the lock screen; otherwise TYPE_PHONE is
    // used.
    int type = lockscreen ? WindowManager.LayoutParams.TYPE_SYSTEM_ERROR : WindowManager.LayoutParams.TYPE_PHONE;
    // FLAG_NOT_TOUCH_MODAL passes touches outside the window to windows behind it, and
    // FLAG_WATCH_OUTSIDE_TOUCH still reports them as ACTION_OUTSIDE.
    int flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
            WindowManager.LayoutParams.FLAG_FULLSCREEN |
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
    // TRANSLUCENT lets the partly transparent backdrop show what lies beneath the window.
    WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            type, flags, PixelFormat.TRANSLUCENT);
    lp.gravity = Gravity.TOP | Gravity.START;
    return lp;
  }
}
