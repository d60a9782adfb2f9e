/*
 * Docks a panel against an anchor view, and its layout depends on screen orientation. In portrait
 * the panel spans the full width below the anchor. Otherwise it sits beside the anchor at full
 * height. Lifecycle checks (animating out, opened, hide and remove blocked) notify a live anchor
 * before returning the parent's answer. An optional controller takes the style and is dismissed
 * whenever the panel moves or dragging changes. Outside touches, screen-off and configuration
 * changes hide the panel.
 */
package com.cydera.drag;

import android.content.Context;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import com.cydera.overlay.ResizeOverlay;

public class OrientationDockView extends OverlayWindow {

    protected AnchorView anchor;
    
    protected boolean autoDock;
    protected ResizeOverlay controller;
    
    protected OrientationDockView(Context context) {super(context);}
    
    @Override
    public boolean onOutsideTouch(MotionEvent event) {
        hide();
        return true;
    }
    
    @Override
    public boolean onScreenOffHook() {
        hide();
        return true;
    }
    
    @Override
    public boolean consumeConfigChange(Configuration configuration) {
        hide();
        return false;
    }
    
    @Override
    public boolean isAnimatingOut() {
        // The anchor is only notified here. The result is the parent's, whether or not the anchor
        // is alive.
        if (!destroyed && anchor != null && !anchor.isDestroyed()) {
            anchor.onAnimatingOut();
            return super.isAnimatingOut();
        }

        return super.isAnimatingOut();
    }
    
    @Override
    public boolean onOpened() {
        if (!destroyed && anchor != null && !anchor.isDestroyed()) {
            anchor.onOpened();
            return super.onOpened();
        }

        return super.onOpened();
    }
    
    @Override
    public void onPositionChanged() {
        // A move leaves any open controller out of place, so it is dismissed.
        if (controller != null) {
            controller.dismiss();
        }
    }
    
    @Override
    public boolean setDragging(boolean dragging) {
        // The controller is dismissed before the parent records the new dragging state.
        if (controller != null) {
            controller.dismiss();
        }
    
        return super.setDragging(dragging);
    }
    
    @Override
    public boolean isHideBlocked() {
        if (!destroyed && anchor != null && !anchor.isDestroyed()) {
            anchor.onHideBlocked();
            return super.isHideBlocked();
        }

        return super.isHideBlocked();
    }
    
    @Override
    public boolean isRemoveBlocked() {
        if (!destroyed && anchor != null && !anchor.isDestroyed()) {
            anchor.onRemoveBlocked();
            return super.isRemoveBlocked();
        }

        return super.isRemoveBlocked();
    }
    
    @Override
    public void onAvailableSize(Size size) {
        // getResources() is checked because the orientation is read from it.
        if (!destroyed && getResources() != null && anchor != null && !anchor.isDestroyed()) {
            int orientation = getResources().getConfiguration().orientation;
    
            // In portrait the anchor takes height and the width is full.
            // Otherwise the anchor takes width and the height is full.
            maxHeight = orientation == Configuration.ORIENTATION_PORTRAIT ? screenHeight - anchor.height : screenHeight;
            // Example: portrait on a 1080x1920 screen with an anchor of 1080x200 gives maxHeight
            // 1720 and maxWidth 1080. In landscape with an anchor 200 wide, maxWidth is
            // screenWidth - 200.
            maxWidth = orientation == Configuration.ORIENTATION_PORTRAIT ? screenWidth : screenWidth - anchor.width;
        }
    }
    
    @Override
    public void onSizeChanged() {
        alignToAnchor();
    }
    
    @Override
    public boolean isPivotLocked() {
        if (!destroyed && anchor != null && !anchor.isDestroyed()) {
            View contentView = this.contentView.getView();
    
            // Pivot x sits at the anchor's centre line on the anchor's side, and pivot y is at the
            // top edge, so the panel scales out from the anchor.
            contentView.setPivotX(anchor.isInLeftHalf() ? (float) anchor.width / 2 : width - (float) anchor.width / 2);
            contentView.setPivotY(0);
    
            return true;
        }

        return false;
    }
    
    public boolean isDockBlocked() {
        return false;
    }
    
    @Override
    public boolean onApplyStyle() {
        if (controller != null) {
            controller.setStyle(style);
        }
        return false;
    }
    
    @Override
    public boolean onDestroy() {
        if (controller != null) {
            // Released and nulled so onApplyStyle, onPositionChanged and setDragging skip it
            // afterwards.
            controller.release();
            controller = null;
        }
        
        anchor = null;
    
        return super.onDestroy();
    }
    
    public void alignToAnchor() {
        if (!destroyed && getResources() != null && anchor != null && !anchor.isDestroyed() && !isDockBlocked()) {
            int orientation = getResources().getConfiguration().orientation;
    
            // Only landscape with a left-half anchor shifts x past the anchor. Example: anchor x 0
            // and width 200 gives 200. Every other case uses x 0, and portrait puts y just below
            // the anchor.
            posX = orientation != Configuration.ORIENTATION_PORTRAIT && anchor.isInLeftHalf() ? anchor.posX + anchor.width : 0;
            posY = orientation == Configuration.ORIENTATION_PORTRAIT ? anchor.posY + anchor.height : anchor.posY;
        
            updatePosition();
        }
    }
    
}
