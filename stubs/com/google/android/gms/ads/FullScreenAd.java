package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Google Mobile Ads SDK, which cannot be had here: it records what was asked and answers through the callbacks it is handed, showing nothing. */
public abstract class FullScreenAd {
    /** Every full-screen ad shown, in order. */
    public static final List<FullScreenAd> SHOWN = new ArrayList<>();
    /** Whether a show fails, as it does while the app is not in the foreground: no unless a test's own call sets it. */
    public static boolean showFails;

    public final String adUnitId;
    FullScreenContentCallback contentCallback;
    OnPaidEventListener paidListener;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    /** Puts the ad on screen, then takes it off as a user closing it would, a frame later; with no activity to show on, the show fails. */
    protected void present(Activity activity, Runnable whileShown) {
        // An ad can be shown again here; the real SDK fails a second show.
        if (activity == null || showFails) {
            if (contentCallback != null) contentCallback.onAdFailedToShowFullScreenContent(new AdError("The ad can't be shown now."));
            return;
        }
        SHOWN.add(this);
        if (contentCallback != null) contentCallback.onAdShowedFullScreenContent();
        if (whileShown != null) whileShown.run();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (contentCallback != null) contentCallback.onAdDismissedFullScreenContent();
        });
    }
}
