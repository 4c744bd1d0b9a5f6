/* Stand-in for the Google Mobile Ads SDK's AdSize (the SDK is served by no registry here): a banner's size; FULL_WIDTH fills the width. */
package com.google.android.gms.ads;

public class AdSize {

    public static final int FULL_WIDTH = -1;

    private final int width;
    private final int height;

    public AdSize(final int width, final int height) {
        this.width = width;
        this.height = height;
    }
}
