/*
 * Static access to one handler on the main looper, so callers on any thread can post tasks to run
 * there now or after a delay.
 */
package com.cydera.ui.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread.
 */
public class UiDispatcher {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        handler.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        // The delay is in milliseconds and counts from the moment of posting.
        handler.postDelayed(task, delayMillis);
    }
}
