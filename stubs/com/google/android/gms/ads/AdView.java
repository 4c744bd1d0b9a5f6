/* Stand-in for the Google Mobile Ads SDK's AdView (the SDK is served by no registry here; no network): a plain View that holds a loaded banner at once. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private AdSize adSize;
    private String adUnitId;
    private boolean loaded;

    public AdView(final Context context) {
        super(context);
    }

    public void setAdSize(final AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(final String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(final AdRequest adRequest) {
        loaded = true;
    }
}
