/*
 * A fluent builder that collects the host window, window type flag and theme on a new
 * ResizeOverlay. build then runs init.
 */
package com.cydera.overlay;

import android.content.Context;

import com.cydera.drag.OverlayWindow;
import com.cydera.drag.Theme;

public class OverlayBuilder {
    private ResizeOverlay overlay;

    public OverlayBuilder(Context context) {
        overlay = new ResizeOverlay(context);
    }

    public OverlayBuilder setHost(OverlayWindow bubble) {
        overlay.bubble = bubble;
        return this;
    }

    public OverlayBuilder setAppOverlay(boolean appOverlay) {
        overlay.appOverlay = appOverlay;
        return this;
    }

    public OverlayBuilder setStyle(Theme style) {
        overlay.style = style;
        return this;
    }

    /**
     * init reads the style and host, so every setter must run before build. Without a host the
     * handle is never attached.
     */
    public ResizeOverlay build() {
        overlay.init();
        return overlay;
    }
}
