// Stand-in for com.crashlytics.android.Crashlytics (the Fabric crash reporter, not served): a kit
// whose logException writes the exception to android.util.Log instead of a crash server. Only
// what the app calls.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "Logged exception", throwable);
    }

}
