/*
 * Receives the outcome of one InterstitialSlot.load request. On success it stores the ad in the
 * slot and attaches the content callback, which clears and reloads the slot, along with a
 * paid-event listener. On failure it clears the slot, tells the chain callback so the chain can
 * move on, and for a retryOnFail slot schedules InterstitialRetryTask after 30 seconds.
 */
package app.ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.badlogic.gdx.utils.Timer;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    final AdmobMediation.InterstitialSlot slot;
    final AdmobMediation.LoadFailedCallback callback;

    InterstitialLoadCallback(AdmobMediation.InterstitialSlot slot, AdmobMediation.LoadFailedCallback callback) {
        this.slot = slot;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        Log.d("ZenAds AdmobMediation", "(Inter)" + slot.adUnitId + " loaded");
        slot.ad = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this));
        slot.ad.setOnPaidEventListener(new InterstitialPaidListener(this));
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
// Handle the error.
        Log.d("ZenAds AdmobMediation", "(Inter)" + slot.adUnitId + " Error  " + loadAdError.getMessage());
        slot.ad = null;

        if (callback != null) {
            callback.onFailed();
        }

        // Example: retriesLeft starts at 10, so the first nine failures leave 9 down to 1 and each
        // schedules a retry. The tenth failure leaves 0, and no further retry is scheduled.
        if (slot.retryOnFail) {
            slot.retriesLeft--;

            if (slot.retriesLeft > 0) {
                Timer.schedule(new InterstitialRetryTask(this), 30.0f);
            }
        }
    }
}
