package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, which cannot be had here: it records what was asked and answers through the callbacks it is handed, showing nothing. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
