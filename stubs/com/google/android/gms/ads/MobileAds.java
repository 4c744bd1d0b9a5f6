/* Stand-in for the Google Mobile Ads SDK's MobileAds (the SDK is served by no registry here; no network): the request configuration it keeps. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private static RequestConfiguration sRequestConfiguration = new RequestConfiguration.Builder().build();

    public static void initialize(final Context context) {
    }

    public static RequestConfiguration getRequestConfiguration() {
        return sRequestConfiguration;
    }

    public static void setRequestConfiguration(final RequestConfiguration requestConfiguration) {
        sRequestConfiguration = requestConfiguration;
    }
}
