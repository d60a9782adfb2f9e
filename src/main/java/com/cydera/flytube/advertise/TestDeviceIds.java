/*
 * Device ids that Banner and InterstitialAdLoader add as test devices to each ad request,
 * including the emulator.
 */
package com.cydera.flytube.advertise;

import com.google.android.gms.ads.AdRequest;

public class TestDeviceIds {

    @SuppressWarnings("all")
    public static String[] testDeviceIds = {
        "F5473AD8B18248EADEC365CAA3F26325",
        "66BFE63698CC4C3AAFCC1CFE6E37A207",
        AdRequest.DEVICE_ID_EMULATOR
    };

}
