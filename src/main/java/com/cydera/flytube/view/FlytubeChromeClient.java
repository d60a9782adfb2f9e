/*
 * Copies every page console message, whatever its level, to the Android error log under this
 * class's name, then leaves the default handling in place.
 */
package com.cydera.flytube.view;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

class FlytubeChromeClient extends WebChromeClient {

    final Flytube flytube;

    FlytubeChromeClient(Flytube flytube) {
        this.flytube = flytube;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.e(getClass().getName(), consoleMessage.message());

        return super.onConsoleMessage(consoleMessage);
    }

}
