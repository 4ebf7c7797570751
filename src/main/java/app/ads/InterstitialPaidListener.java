/*
 * Paid-event listener that InterstitialLoadCallback.onAdLoaded attaches to each loaded
 * interstitial; it keeps a reference to that load callback and, through it, to the slot.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

class InterstitialPaidListener  implements OnPaidEventListener {
    final InterstitialLoadCallback loadCallback;

    InterstitialPaidListener(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
    }
}
