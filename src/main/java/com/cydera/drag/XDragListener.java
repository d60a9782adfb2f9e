package com.cydera.drag;

import com.c.a.h;
import com.c.a.i;

/**
 * Drives the target's x while it leaves the snap zone. It uses the same destroyed guard and
 * truncating cast.
 */
class XDragListener extends h {
    
    final DraggableSnapView owner;
    
    XDragListener(DraggableSnapView owner) {
        this.owner = owner;
    }
    
    @Override
    public void a(i spring) {
        if (!owner.destroyed && owner.target != null && !owner.target.isDestroyed()) {
            owner.target.posX = (int) spring.c();
            owner.target.updatePosition();
        }
    }
}
