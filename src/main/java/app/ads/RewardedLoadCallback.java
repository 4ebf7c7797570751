/*
 * Receives the outcome of one RewardedSlot.load request. On success it stores the ad and attaches
 * RewardedContentCallback, which settles rewardCallback and reloads, plus a paid-event listener.
 * On failure it clears the slot, notifies the chain callback, and for a retryOnFail slot schedules
 * RewardedRetryTask after 30 seconds.
 */
package app.ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.badlogic.gdx.utils.Timer;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

class RewardedLoadCallback extends RewardedAdLoadCallback {
    final AdmobMediation.RewardedSlot slot;
    final AdmobMediation.LoadFailedCallback callback;

    RewardedLoadCallback(AdmobMediation.RewardedSlot slot, AdmobMediation.LoadFailedCallback callback) {
        this.slot = slot;
        this.callback = callback;
    }

    // Called when an ad is successfully loaded.
    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        Log.d("ZenAds AdmobMediation", "(Rewarded)" + slot.adUnitId + " loaded");
        slot.ad = rewardedAd;
        rewardedAd.setFullScreenContentCallback(new RewardedContentCallback(this));
        slot.ad.setOnPaidEventListener(new RewardedPaidListener(this));
    }

    // Called when an ad request fails.
    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        // Handle the error.
        Log.d("ZenAds AdmobMediation", "(Rewarded)" + slot.adUnitId + " Error " + adError.getMessage());
        slot.ad = null;

        if (callback != null) {
            callback.onFailed();
        }

        // Example: retriesLeft starts at 10, so the first nine failures each schedule a retry and
        // the tenth leaves 0, which ends the retries.
        if (slot.retryOnFail) {
            slot.retriesLeft--;

            if (slot.retriesLeft > 0) {
                Timer.schedule(new RewardedRetryTask(this), 30.0f);
            }
        }
    }
}
