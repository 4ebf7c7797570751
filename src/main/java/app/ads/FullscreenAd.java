package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import config.AdConfig;

/**
 * One full-screen ad source; callers load first, then request, show or listen for results.
 */
public interface FullscreenAd {
    void addListener(Callback callback);

    boolean isAdReady();

    boolean isLoaded();

    boolean isShowing();

    void loadAd(Activity activity, AdConfig adConfig, FrameLayout frameLayout,
                boolean adLoadedSuccess, int bannerSize);

    void onDestroy();

    void onPause();

    void onResume();

    void requestAd(Callback callback);

    void setMuted(boolean muted);

    void showAd(Callback callback);

    public interface Callback {
        /**
         * AppOpenAdManager passes (false, false) when no ad is ready and (true, false) after
         * dismissal or a failed show.
         */
        void onResult(boolean success, boolean adLoadedSuccess);
    }
}
