package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Google Mobile Ads SDK, which cannot be had here: it records what was asked and answers through the callbacks it is handed, showing nothing. */
public class AdView extends FrameLayout {
    /** Every banner request, in order. */
    public static final List<AdView> LOADED = new ArrayList<>();

    public String adUnitId;
    public AdSize adSize;
    public AdRequest request;
    AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is dropped; the real AdView calls it on paid events.
     */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    public void loadAd(AdRequest request) {
        this.request = request;
        LOADED.add(this);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdRequest.NO_FILL.contains(adUnitId)) listener.onAdFailedToLoad(new LoadAdError("No fill."));
            else listener.onAdLoaded();
        });
    }
}
