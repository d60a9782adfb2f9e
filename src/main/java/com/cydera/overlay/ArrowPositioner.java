/*
 * Works out where an arrow should sit beside an overlay window and tints it from a theme.
 * updatePosition reads which screen quarter the window occupies, stores it in side and an anchor
 * point on the window's inner vertical edge, then turns side into a corner gravity for the arrow.
 * setStyle applies a darkened theme colour to both the arrow and the tail view. The views, window
 * manager and host are fields that this class reads but never assigns. release drops every
 * reference, so the instance must not be used afterwards.
 */
package com.cydera.overlay;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.cydera.drag.OverlayWindow;
import com.cydera.drag.Position;
import com.cydera.drag.Theme;

public class ArrowPositioner {
    protected Context context;
    protected FrameLayout container;
    protected View tail;
    protected ArrowTailView arrow;
    protected WindowManager windowManager;
    protected OverlayWindow host;
    protected Theme style;
    protected Position anchor;
    // 0..3: window in the top left, top right, bottom left, bottom right part of the screen
    protected int side;

    /**
     * Darkens each channel of the theme's primary colour to 80% and truncates it, so 200 becomes
     * 160. The arrow and tail get the same colour. A null style leaves both unchanged.
     */
    private void applyColor() {
        if (style != null) {
            int red = (int) ((Color.red(style.primary)) * 0.8f), green = (int) ((Color.green(style.primary)) * 0.8f)
                    , blue = (int) ((Color.blue(style.primary)) * 0.8);
            arrow.setColor(Color.rgb(red, green, blue));
            tail.setBackgroundColor(Color.rgb(red, green, blue));
        }
    }

    /**
     * Puts the arrow in the corner of its parent nearest the screen centre. For example, side 0
     * (window top left) gives bottom end. A side outside 0..3 leaves the arrow's gravity as it
     * was.
     */
    private void applyGravity() {
        switch (side) {
            case 0:
                arrow.setGravity(Gravity.BOTTOM | Gravity.END);
                break;
            case 1:
                arrow.setGravity(Gravity.BOTTOM | Gravity.START);
                break;
            case 2:
                arrow.setGravity(Gravity.TOP | Gravity.END);
                break;
            case 3:
                arrow.setGravity(Gravity.TOP | Gravity.START);
                break;
        }
    }

    public void release() {
        style = null;
        anchor = null;
        context = null;
        container = null;
        tail = null;
        arrow = null;
        host = null;
        windowManager = null;
    }

    public void setStyle(Theme style) {
        if (style != null) {
            this.style = style;
            applyColor();
        }
    }

    /**
     * A null window leaves side, anchor and the arrow unchanged.
     */
    public void updatePosition(OverlayWindow overlayWindow) {
        if (overlayWindow != null) {
            boolean isInLeft = overlayWindow.isInLeftHalf(), isInTop = overlayWindow.isInTopHalf();

            if (isInLeft && isInTop) {
                side = 0;
                // A window in the left half anchors on its right edge and one in the right half on
                // its left edge, at half its height with integer division. Top or bottom changes
                // only side. For example, posX 10, width 100, posY 40 and height 60 in the top
                // left give (110, 70).
                anchor = new Position(overlayWindow.getPosX() + overlayWindow.getWidth(),
                        overlayWindow.getPosY() + (overlayWindow.getHeight() / 2));
            } else if (!isInLeft && isInTop) {
                side = 1;
                anchor = new Position(overlayWindow.getPosX(), overlayWindow.getPosY() + (overlayWindow.getHeight() / 2));
            } else if (isInLeft) {
                side = 2;
                anchor = new Position(overlayWindow.getPosX() + overlayWindow.getWidth(),
                        overlayWindow.getPosY() + (overlayWindow.getHeight() / 2));
            } else {
                side = 3;
                anchor = new Position(overlayWindow.getPosX(), overlayWindow.getPosY() + (overlayWindow.getHeight() / 2));
            }

            applyGravity();
        }
    }
}
