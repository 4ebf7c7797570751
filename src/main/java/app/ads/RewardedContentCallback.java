package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class RewardedContentCallback extends FullScreenContentCallback {
    final RewardedLoadCallback loadCallback;

    RewardedContentCallback(RewardedLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("ZenAds AdmobMediation", "(Rewarded)" + loadCallback.slot.adUnitId + " onAdDismissedFullScreenContent");

        // A callback still set here means no reward was earned, so the caller gets false. The slot
        // is then reloaded.
        FullscreenAd.Callback callback = loadCallback.slot.mediation().rewardCallback;

        if (callback != null) {
            callback.onResult(false, false);
            loadCallback.slot.mediation().rewardCallback = null;
        }

        loadCallback.slot.load(loadCallback.callback);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("ZenAds AdmobMediation", "(Rewarded)" + loadCallback.slot.adUnitId + " onAdFailedToShowFullScreenContent");
        // The caller gets false at once, and the failed ad makes way for a new load.
        FullscreenAd.Callback callback = loadCallback.slot.mediation().rewardCallback;

        if (callback != null) {
            callback.onResult(false, false);
            loadCallback.slot.mediation().rewardCallback = null;
        }

        loadCallback.slot.ad = null;
        loadCallback.slot.load(loadCallback.callback);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("ZenAds AdmobMediation", "(Rewarded)" + loadCallback.slot.adUnitId + " onAdShowedFullScreenContent");
        // Clear the slot once the ad is on screen, so isRewardedLoaded and showRewarded skip it until the
        // reload after dismissal.
        loadCallback.slot.ad = null;
    }
}
