/*
 * Builds each window from a subclass-supplied builder and theme for its id, and attaches a
 * WindowCallback so that closing a window destroys and unregisters it.
 */
package com.cydera.service;

import com.cydera.drag.DockViewBuilder;
import com.cydera.drag.OverlayWindow;
import com.cydera.drag.Theme;

public abstract class StyledOverlayService extends OverlayService {
    @Override
    public OverlayWindow newWindow(long id) {
        Theme style = loadStyle(id);

        return createBuilder(id)
                .setId(id)
                .setStyle(style)
                .setLifecycleListener(new WindowCallback(this))
                .build();
    }

    public abstract Theme loadStyle(long id);

    public abstract DockViewBuilder createBuilder(long id);
}
