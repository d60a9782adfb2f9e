/*
 * Follow listener for DraggableSnapView's y spring during a drag. On each spring update it copies
 * the truncated spring value to the target's y, then repositions the target, while the owner and
 * target are both alive.
 */
package com.cydera.drag;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

class YDragListener extends SimpleSpringListener {
    
    final DraggableSnapView owner;
    
    YDragListener(DraggableSnapView owner) {
        this.owner = owner;
    }
    
    @Override
    public void onSpringUpdate(Spring spring) {
        if (!owner.destroyed && owner.target != null && !owner.target.isDestroyed()) {
            owner.target.posY = (int) spring.getCurrentValue();
            owner.target.updatePosition();
        }
    }
}
