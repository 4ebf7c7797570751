/*
 * Paid-event listener that RewardedLoadCallback.onAdLoaded attaches to each loaded rewarded ad,
 * holding a reference to that load callback.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

class RewardedPaidListener implements OnPaidEventListener {
    final RewardedLoadCallback loadCallback;

    RewardedPaidListener(RewardedLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
    }
}
