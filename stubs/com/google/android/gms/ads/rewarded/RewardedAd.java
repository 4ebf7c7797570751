package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Google Mobile Ads SDK, which cannot be had here: it records what was asked and answers through the callbacks it is handed, showing nothing. */
public class RewardedAd extends FullScreenAd {
    public static final List<String> REQUESTS = new ArrayList<>();
    /** Whether the user watches to the end and earns the reward before closing the ad: no reward (a dismissed ad) unless a test's own call sets it. */
    public static boolean watchedToTheEnd = false;

    RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        REQUESTS.add(adUnitId);
        AdRequest.answer(adUnitId, callback, new RewardedAd(adUnitId));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        present(activity, watchedToTheEnd ? () -> listener.onUserEarnedReward(new RewardItem()) : null);
    }
}
