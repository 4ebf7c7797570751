package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * After an ad is dismissed, reloads the same slot, reusing the failure callback from that slot's
 * load.
 */
class InterstitialContentCallback extends FullScreenContentCallback {
    final InterstitialLoadCallback loadCallback;

    InterstitialContentCallback(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("ZenAds AdmobMediation", "(Inter)" + loadCallback.slot.adUnitId + " onAdDismissedFullScreenContent");
        loadCallback.slot.load(loadCallback.callback);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("ZenAds AdmobMediation", "(Inter)" + loadCallback.slot.adUnitId + " onAdFailedToShowFullScreenContent");
        // The failed ad makes way for a new load.
        loadCallback.slot.ad = null;
        loadCallback.slot.load(loadCallback.callback);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("ZenAds AdmobMediation", "(Inter)" + loadCallback.slot.adUnitId + " onAdShowedFullScreenContent");
        // Clear the slot as soon as the ad is on screen, so isAdReady and showInterstitial skip it until the
        // reload completes.
        loadCallback.slot.ad = null;
    }
}
