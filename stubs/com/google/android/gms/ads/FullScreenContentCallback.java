package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, which cannot be had here: it records what was asked and answers through the callbacks it is handed, showing nothing. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
