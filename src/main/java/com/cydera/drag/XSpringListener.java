/*
 * Snap listener for DraggableSnapView's x spring. On each update it writes the truncated spring
 * value to the target's x and repositions it, doing nothing once either the owner or the target is
 * destroyed.
 */
package com.cydera.drag;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

class XSpringListener extends SimpleSpringListener {
    
    final DraggableSnapView owner;
    
    XSpringListener(DraggableSnapView owner) {
        this.owner = owner;
    }
    
    @Override
    public void onSpringUpdate(Spring spring) {
        if (!owner.destroyed && owner.target != null && !owner.target.isDestroyed()) {
            owner.target.posX = (int) spring.getCurrentValue();
            owner.target.updatePosition();
        }
    }
}
