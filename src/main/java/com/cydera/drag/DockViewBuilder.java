/*
 * Creates and configures an OrientationDockView. createView stores the new view in dockView, and
 * setAutoDock and build both dereference that field, so createView must run before either is
 * called. build turns on autoShow, initializes the view and, when auto-dock is set, attaches a
 * controller overlay hosted by the view.
 */
package com.cydera.drag;

import android.content.Context;

public class DockViewBuilder extends OverlayBuilder {

    protected OrientationDockView dockView;

    public DockViewBuilder(Context context) {
        super(context);
    }

    public DockViewBuilder setAutoDock(boolean dock) {
        dockView.autoDock = dock;
        return this;
    }

    @Override
    public OverlayWindow createView(Context context) {
        return dockView = new OrientationDockView(context);
    }

    @Override
    public OverlayWindow build() {
        dockView.autoShow = true;
        dockView.initialize();
    
        // The controller is built after initialize(), from the view's own context and style, with
        // showWhenLocked passed as the app-overlay flag.
        if (dockView.autoDock) {
            dockView.controller = new com.cydera.overlay.OverlayBuilder(dockView.getContext())
                    .setHost(dockView)
                    .setStyle(dockView.style)
                    .setAppOverlay(dockView.showWhenLocked)
                    .build();
        }
    
        return dockView;
    }
}
