package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK, which cannot be had here: it records what was asked and answers through the callbacks it is handed, showing nothing. */
public class AdSize {
    public final int width, height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as asked, about a sixth of it high (50 to 90 dp), as adaptive banners are. */
    public static AdSize getPortraitAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(50, Math.min(90, width / 6)));
    }

    public static AdSize getLandscapeAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(32, Math.min(90, width / 12)));
    }
}
