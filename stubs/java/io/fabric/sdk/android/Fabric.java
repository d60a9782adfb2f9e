// Stand-in for Fabric's io.fabric.sdk.android.Fabric (Fabric is retired and not served): with()
// starts it once per process and logs that to android.util.Log. Only what the app calls.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    private static Fabric singleton;

    public static Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric();
            // Kits are only counted here, never initialized, unlike Fabric.
            Log.i("Fabric", "Initialized with " + kits.length + " kit(s)");
        }
        return singleton;
    }

}
