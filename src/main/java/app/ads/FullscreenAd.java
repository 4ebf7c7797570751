/*
 * Contract for an ad provider: a single loadAd call sets up its ads and banner, the show methods
 * report through Callback, and the lifecycle methods receive activity events.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import config.AdConfig;

public interface FullscreenAd {
    void showAppOpen(Callback callback);

    boolean isAdReady();

    boolean isRewardedLoaded();

    boolean isAppOpenLoaded();

    void loadAd(Activity activity, AdConfig adConfig, FrameLayout bannerContainer,
                boolean bannersEnabled, int orientation);

    void onDestroy();

    void onPause();

    void onResume();

    void showRewarded(Callback callback);

    void setBannerVisible(boolean visible);

    void showInterstitial(Callback callback);

    public interface Callback {
        void onResult(boolean success, boolean adLoadedSuccess);
    }
}
