/*
 * Closes a floating player window on click by sending FlyperService a close request for that
 * window's id; the listener does no other work.
 */
package com.cydera.flytube.flyper;

import android.view.View;

import com.cydera.flytube.flyper.service.FlyperService;

/**
 * Close button listener that asks FlyperService to close, passing the window's id. It holds the
 * window only for its Context and id.
 */
class CloseClickListener implements View.OnClickListener {

    /**
     * YouTube window
     */
    final FlyperWindow window;

    /**
     * Creates close click listener
     *
     * @param window window
     */
    CloseClickListener(FlyperWindow window) {
        this.window = window;
    }

    /**
     * Creates service close intent
     */
    @Override
    public void onClick(final View v) {
        // sendClose is static, so the listener needs no service reference, only the window's
        // context and id.
        FlyperService.sendClose(window.getContext(), FlyperService.class, window.getId(), true);
    }
}
