/*
 * Entry point for sending analytics. Each hit that has a non-null context is sent by its own new
 * background task; a null hit, or one without a context, is dropped silently.
 */
package com.cydera.flytube.tracking;

public class Analytics {

    public static synchronized void sendScreenView(ScreenHit screenHit) {
        if (screenHit != null && screenHit.getContext() != null) {
            new ScreenViewTask().execute(screenHit);
        }
    }

    public static synchronized void sendEvent(EventHit eventHit) {
        if (eventHit != null && eventHit.getContext() != null) {
            new EventTask().execute(eventHit);
        }
    }

}
