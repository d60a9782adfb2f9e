/*
 * Shows a live resize preview for an overlay window, driven by the arrow handle. init sets the
 * translucent tail and the touch listener, colours both views, adds the arrow to the host's
 * content view and puts the tail in a separate container. On press, showWindow clamps the host
 * onto the screen, adds the container as a full-screen window and lays the tail over the host.
 * Each move grows or shrinks the tail from the corner opposite the handle. On release, hideWindow
 * removes the window and copies the tail's size and position back to the host, then snaps the host
 * to an edge.
 */
package com.cydera.overlay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.cydera.drag.OverlayWindow;
import com.cydera.drag.Position;
import com.cydera.drag.ScreenUtils;
import com.cydera.drag.Size;
import com.cydera.drag.Theme;

@SuppressWarnings("unused")
public class ResizeOverlay {
    protected Context context;
    protected FrameLayout container;
    protected View tail;
    protected ArrowView arrow;
    protected WindowManager windowManager;
    protected OverlayWindow bubble;
    protected boolean appOverlay;
    protected Theme style;
    // 1: handle in the bottom right corner, 0: in the bottom left corner
    protected int anchorSide;

    /**
     * context must be non-null here because the window manager is looked up at once. The views are
     * created now but only attached in init.
     */
    ResizeOverlay(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        container = new FrameLayout(context);
        tail = new View(context);
        arrow = new ArrowView(context);
    }

    /**
     * Should run once. A second call would add the same arrow to a parent again, which
     * ViewGroup.addView rejects when the child already has a parent.
     */
    public void init() {
        tail.setAlpha(0.5f);
        arrow.setOnTouchListener(new DragTouchListener(this));
        applyColor();
        attachViews();
    }

    private void applyColor() {
        if (style != null) {
            // 80% of each channel with truncation, so a primary of (255, 100, 50) becomes (204,
            // 80, 40).
            int red = (int) ((Color.red(style.primary)) * 0.8f), green = (int) ((Color.green(style.primary)) * 0.8f)
                    , blue = (int) ((Color.blue(style.primary)) * 0.8);
            arrow.setColor(Color.rgb(red, green, blue));
            tail.setBackgroundColor(Color.rgb(red, green, blue));
        }
    }

    /**
     * Values other than 0 and 1 leave the arrow's gravity unchanged.
     */
    private void applyGravity() {
        switch (anchorSide) {
            case 0:
                arrow.setGravity(Gravity.BOTTOM | Gravity.START);
                break;
            case 1:
                arrow.setGravity(Gravity.BOTTOM | Gravity.END);
                break;
        }
    }

    private void attachViews() {
        if (context != null && bubble != null && bubble.getContentView() != null) {
            // The handle is a 20dp square, converted to pixels for the device density.
            FrameLayout.LayoutParams arrowParams = new FrameLayout.LayoutParams(ScreenUtils.dpToPixels(context, 20)
                    , ScreenUtils.dpToPixels(context, 20));

            // The content view's inner container is used when it has one, otherwise the content
            // view itself. The handle always ends up inside the host window.
            if (bubble.getContentView().getContainer() != null)
                bubble.getContentView().getContainer().addView(arrow, arrowParams);
            else bubble.getContentView().addView(arrow, arrowParams);

            // The tail starts at wrap_content, and showWindow later sets its width and height to
            // the host's.
            container.addView(tail, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT));
            // The arrow has layout params only now, so its corner can be set.
            updateSide();
        }
    }

    final void showWindow() {
        // A null parent means the preview window is not showing, so a second press cannot add the
        // container twice.
        if (bubble != null && container.getParent() == null) {
            if (bubble.getPosX() < 0) bubble.setPosX(0);
            if (bubble.getPosY() < 0) bubble.setPosY(0);

            // The host is first pulled inside the screen. For example, on a 1080-pixel-wide
            // screen, posX 1000 with width 200 becomes 880. A host larger than the screen can end
            // up with a negative position after the first clamp.
            if (bubble.getPosX() + bubble.getWidth() > ScreenUtils.getScreenWidth(context))
                bubble.setPosX(ScreenUtils.getScreenWidth(context) - bubble.getWidth());

            if (bubble.getPosY() + bubble.getHeight() > ScreenUtils.getUsableScreenHeight(context))
                bubble.setPosY(ScreenUtils.getUsableScreenHeight(context) - bubble.getHeight());

            // The container fills the screen from the top-left, so the tail's x and y below line
            // up with the host's posX and posY.
            windowManager.addView(container, createLayoutParams());
            tail.setX(bubble.getPosX());
            tail.setY(bubble.getPosY());
            // These params are changed in place without setLayoutParams. This depends on the
            // layout pass that addView schedules, and it needs attachViews to have added the tail.
            tail.getLayoutParams().width = bubble.getWidth();
            tail.getLayoutParams().height = bubble.getHeight();
        }
    }

    /**
     * With the handle on the right (1), a rightward drag widens the tail and its left edge stays
     * at the host's posX. With the handle on the left (0), a leftward drag widens it and x is
     * moved so the right edge stays put. For example, posX 100, width 300 and difX -20 give width
     * 320 and x 80. Height always grows downward from posY.
     */
    final void resize(int difX, int difY) {
        if (bubble != null) {
            float width = anchorSide == 1 ? tail.getLayoutParams().width + difX
                    : tail.getLayoutParams().width - difX;
            float height = tail.getLayoutParams().height + difY;

            // A move that would make either side negative is dropped as a whole. The listener
            // still advances its last position, so that movement is lost.
            if (width < 0 || height < 0) return;

            tail.getLayoutParams().width = (int) width;
            tail.getLayoutParams().height = (int) height;

            // Setting the same params again asks for a new layout so the new size shows.
            tail.setLayoutParams(tail.getLayoutParams());
            tail.setX(anchorSide == 0 ? (bubble.getPosX() + bubble.getWidth()) - width : bubble.getPosX());
            tail.setY(bubble.getPosY());
        }
    }

    /**
     * The tail keeps its layout params and x and y after removal, so they can still be read as the
     * new geometry. The host's size, position and edge snap are then applied in that order.
     */
    final void hideWindow() {
        if (bubble != null && container.getParent() != null) {
            windowManager.removeView(container);

            bubble.setRequestedSize(new Size(tail.getLayoutParams().width, tail.getLayoutParams().height));
            bubble.setPosition(new Position((int) tail.getX(), (int) tail.getY()));
            bubble.snapToEdge();
        }
    }

    /**
     * Takes the preview away without resizing the host.
     */
    public void dismiss() {
        // The next showWindow resets the tail to the host's current size, so the preview from this
        // gesture is discarded.
        if (bubble != null && container.getParent() != null) windowManager.removeView(container);
    }

    private WindowManager.LayoutParams createLayoutParams() {
        // appOverlay picks between the two overlay window types. The window is neither focusable
        // nor touch-modal, and it is translucent so the host stays visible under the preview.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                , appOverlay ? WindowManager.LayoutParams.TYPE_SYSTEM_ERROR : WindowManager.LayoutParams.TYPE_PHONE
                , WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                , PixelFormat.TRANSLUCENT);

        params.gravity = Gravity.TOP | Gravity.START;
        return params;
    }

    /**
     * Every view and service reference becomes null, so no other method may be called afterwards.
     */
    public void release() {
        style = null;
        context = null;
        container = null;
        tail = null;
        arrow = null;
        bubble = null;
        windowManager = null;
    }

    public void setStyle(Theme style) {
        if (style != null) {
            this.style = style;
            applyColor();
        }
    }

    /**
     * bubble must be non-null. A host in the left half puts the handle in the bottom-right corner
     * (1), otherwise bottom-left (0).
     */
    public void updateSide() {
        if (bubble.isInLeftHalf())
            anchorSide = 1;
        else anchorSide = 0;

        applyGravity();
    }
}
