package com.google.android.gms.ads.initialization;

/** Stand-in for the Google Mobile Ads SDK, which cannot be had here: it records what was asked and answers through the callbacks it is handed, showing nothing. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
