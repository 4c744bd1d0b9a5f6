/* Stand-in for the Google Mobile Ads SDK's AdListener (the SDK is served by no registry here): told when an ad closes. */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
