/*
 * Places a panel beside an anchor view, on its right when the anchor is in the left half and on
 * its left otherwise, vertically centred on it. Every resize re-aligns the panel. Each position
 * change updates an optional arrow positioner, and a style applied to the panel is passed on to
 * it. Any outside touch or configuration change hides the panel.
 */
package com.cydera.drag;

import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import com.cydera.overlay.ArrowPositioner;

public class EdgeDockView extends OverlayWindow {

    protected AnchorView anchor;
    protected ArrowPositioner arrowPositioner;
    
    @Override
    public void onAvailableSize(Size size) {
        if (!destroyed && anchor != null && !anchor.isDestroyed()) {
            // Example: size.width 1000, anchor width 100 and edgeFraction 0.25 give 1000 - 100 +
            // 25 = 925.
            maxWidth = (int) (size.width - anchor.width + anchor.width * anchor.edgeFraction);
        }
    }
    
    @Override
    public void onSizeChanged() {
        alignToAnchor();
    }
    
    @Override
    public boolean onOutsideTouch(MotionEvent event) {
        hide();
        return true;
    }
    
    @Override
    public boolean consumeConfigChange(Configuration configuration) {
        hide();
        return false;
    }
    
    @Override
    public boolean isPivotLocked() {
        if (!destroyed && anchor != null && !anchor.isDestroyed()) {
            
            View contentView = this.contentView.getView();
            
            // The pivot sits on the edge that faces the anchor, so scaling grows away from it.
            contentView.setPivotX(anchor.isInLeftHalf() ? 0 : width);
            contentView.setPivotY((float) height / 2);
            
            return true;
        }

        return false;
    }
    
    /**
     * Hook: returning true stops alignToAnchor from moving the panel.
     */
    public boolean isDockBlocked() {
        return false;
    }
    
    @Override
    public void onPositionChanged() {
        if (arrowPositioner != null && anchor != null) {
            arrowPositioner.updatePosition(anchor);
        }
    }
    
    @Override
    public boolean onApplyStyle() {
        if (arrowPositioner != null) {
            arrowPositioner.setStyle(style);
        }
        return false;
    }
    
    @Override
    public boolean onDestroy() {
        if (arrowPositioner != null) {
            // Released and cleared so that later style or position callbacks skip it.
            arrowPositioner.release();
            arrowPositioner = null;
        }
        
        anchor = null;
        
        return super.onDestroy();
    }
    
    public void alignToAnchor() {
        if (!destroyed && anchor != null && !anchor.isDestroyed() && !isDockBlocked()) {
            // Example: anchor at x 0 and width 100 in the left half puts the panel at x 100. On
            // the right half, anchor x 900 and width 300 put it at 600.
            posX = anchor.isInLeftHalf() ? anchor.posX + anchor.width : anchor.posX - width;
            posY = (int) (anchor.posY + (float) anchor.height / 2 - (float) height / 2);
            
            updatePosition();
        }
    }

    protected EdgeDockView() {
        super(null);
    }
    
}
