// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): no served version
// holds the API the project calls, and no ad server can be reached here. Only the members the project calls.
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size in dp. No ad is drawn here, so adaptive sizes keep the asked width and a standard banner height. */
public class AdSize {
    private static final int BANNER_HEIGHT = 50;

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, BANNER_HEIGHT);
    }
}
