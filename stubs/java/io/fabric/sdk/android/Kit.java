// Stand-in for Fabric's io.fabric.sdk.android.Kit (Fabric is retired and not served): the base of
// the kits passed to Fabric.with. Only what the app uses.
package io.fabric.sdk.android;

public abstract class Kit {
}
