/*
 * Lifecycle listener that sends a window's close back to the owning service. Show is ignored.
 */
package com.cydera.service;

import com.cydera.drag.LifecycleListener;
import com.cydera.drag.OverlayWindow;

class WindowCallback implements LifecycleListener {
    final StyledOverlayService service;

    WindowCallback(StyledOverlayService service) {
        this.service = service;
    }

    @Override
    public void onShow(OverlayWindow lifecycleOwner) {
    }

    @Override
    public void onClose(OverlayWindow lifecycleOwner) {
        // Removes the window from the service's map by its id, destroying it first if needed, and
        // stops the service when no windows remain.
        service.destroyWindow(lifecycleOwner.getId());
    }
}
