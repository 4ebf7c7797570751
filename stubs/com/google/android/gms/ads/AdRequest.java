package com.google.android.gms.ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Stand-in for the Google Mobile Ads SDK, which cannot be had here: it records what was asked and answers through the callbacks it is handed, showing nothing. */
public class AdRequest {
    /** Ad unit ids that get no ad: a load of one of them fails. */
    public static final Set<String> NO_FILL = new HashSet<>();

    public final Map<Class<?>, Bundle> extras;

    AdRequest(Map<Class<?>, Bundle> extras) {
        this.extras = extras;
    }

    /** Answers a load on the main thread, as the SDK does: an ad, or no fill. */
    public static <T> void answer(String adUnitId, AdLoadCallback<T> callback, T ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Fails only for no fill; the real SDK has other load errors.
            if (NO_FILL.contains(adUnitId)) callback.onAdFailedToLoad(new LoadAdError("No fill."));
            else callback.onAdLoaded(ad);
        });
    }

    public static class Builder {
        final Map<Class<?>, Bundle> extras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle bundle) {
            extras.put(adapter, bundle);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(extras);
        }
    }
}
