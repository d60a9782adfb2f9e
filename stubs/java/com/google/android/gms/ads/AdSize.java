// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdSize (the Mobile Ads SDK is not
// served): the one size the app asks for, a full-width banner. Only what the app uses.
package com.google.android.gms.ads;

public final class AdSize {

    /**
     * Always 50 dp here, unlike the SDK's smart banner, whose height depends on the screen.
     */
    public static final AdSize SMART_BANNER = new AdSize(50);

    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    /** Height in dp. */
    int getHeight() {
        return height;
    }

}
