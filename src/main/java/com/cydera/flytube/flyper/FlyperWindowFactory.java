/*
 * Builder that supplies a FlyperWindow as the overlay window, storing it in the inherited dockView
 * field before returning it.
 */
package com.cydera.flytube.flyper;

import android.content.Context;

import com.cydera.drag.DockViewBuilder;
import com.cydera.drag.OverlayWindow;

public class FlyperWindowFactory extends DockViewBuilder {

    public FlyperWindowFactory(Context context) {
        super(context);
    }

    @Override
    public OverlayWindow createView(Context context) {
        return dockView = new FlyperWindow(context);
    }
}
