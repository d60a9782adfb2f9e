package com.cydera.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Drawable painting a filled circle whose radius switches between a start and an end value.
 */
public class CircleDrawable extends Drawable {

  /**
   * radius is the value drawn; only the constructor, press() and release() set it, always to
   * startRadius or endRadius.
   */
  private float radius, startRadius, endRadius;
  private Paint paint;

  public CircleDrawable(int startRadius, int endRadius, int color) {
    radius = startRadius;
    this.startRadius = startRadius;
    this.endRadius = endRadius;
    paint = new Paint();
    paint.setColor(color);
    paint.setAntiAlias(true);
  }

  @Override
  public void draw(Canvas canvas) {
    // The circle is centred in the current bounds, so only the radius changes between the two
    // states.
    canvas.drawCircle(getBounds().centerX(), getBounds().centerY(), radius, paint);
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
    invalidateSelf();
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
  }

  @Override
  public int getOpacity() {
    return PixelFormat.UNKNOWN;
  }

  /**
   * Jumps straight to endRadius and redraws; nothing here animates between the two radii.
   */
  public void press() {
    radius = endRadius;
    invalidateSelf();
  }

  public void release() {
    radius = startRadius;
    invalidateSelf();
  }
}
