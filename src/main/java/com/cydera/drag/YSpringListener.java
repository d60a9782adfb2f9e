package com.cydera.drag;

import com.c.a.h;
import com.c.a.i;

/**
 * Drives the target's y during a snap. The guard ignores callbacks after the owner or target is
 * destroyed, and the cast truncates.
 */
class YSpringListener extends h {
    
    final DraggableSnapView owner;
 
    YSpringListener(DraggableSnapView owner) {
        this.owner = owner;
    }
    
    @Override
    public void a(i spring) {
        if (!owner.destroyed && owner.target != null && !owner.target.isDestroyed()) {
            owner.target.posY = (int) spring.c();
            owner.target.updatePosition();
        }
    }
}
