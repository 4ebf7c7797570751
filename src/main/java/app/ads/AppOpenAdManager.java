/*
 * Loads and shows a single app-open ad and hands its outcome to a FullscreenAd.Callback. The
 * constructor registers the manager for the application's activity lifecycle events, which keep
 * currentActivity pointed at the latest started or resumed activity. The ad is shown on that
 * activity, while loading uses the activity given to the constructor. loadAd allows at most one
 * request or loaded ad at a time, and each dismissal or failed show clears the ad and starts the
 * next load. isShowingAd blocks overlapping shows, and pendingCallback carries the caller's
 * callback from showAdIfAvailable to the SDK's dismiss or failure event.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import platform.ScreenCapture;

public class AppOpenAdManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Null whenever no ad is held: it is set by a successful load and cleared on dismissal or a
     * failed show. showAdIfAvailable and loadAd test this field, not isAdLoaded.
     */
    private AppOpenAd appOpenAd;
    Activity appActivity;
    Activity currentActivity;
    FirebaseAnalytics analytics;
    FullscreenAd.Callback pendingCallback;

    private boolean isShowingAd;
    /**
     * Set true on a successful load and false only on a failed load, so it stays true after the ad
     * has been shown and dismissed.
     */
    public boolean isAdLoaded;
    private boolean isLoading;
    /**
     * Private and set to 1 only in the constructor; it is passed to every AppOpenAd.load call.
     */
    private int orientation;

    public AppOpenAdManager(Activity activity) {
        this.orientation = 1;
        this.isLoading = false;
        this.isShowingAd = false;
        this.isAdLoaded = false;
        this.pendingCallback = null;
        this.appActivity = activity;
        // Registering on the application means lifecycle events from every activity of the app
        // reach this manager, not only those of the given activity.
        activity.getApplication().registerActivityLifecycleCallbacks(this);
        this.analytics = FirebaseAnalytics.getInstance(activity);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Only the current activity going clears the reference. Once the activity that made this
        // manager goes, the manager stops listening, so the application no longer holds it.
        if (activity == this.currentActivity) {
            this.currentActivity = null;
        }
        if (activity == this.appActivity) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    public boolean isLoading() {
        return isLoading;
    }

    void loadAd() {
        // Returning while a request is in flight or an ad is held keeps at most one of either,
        // which is why the show paths can call this freely.
        if (this.isLoading || this.appOpenAd != null) {
            return;
        }
        this.isLoading = true;
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(this.appActivity, "ca-app-pub-0000000000000000/0000000000", request, this.orientation, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                Log.d("AppOpenManager", "InitAppOpen Loaded");
                AppOpenAdManager.this.appOpenAd = appOpenAd;
                isLoading = false;
                isAdLoaded = true;

                appOpenAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("AppOpenManager", "InitAppOpen Failed " + loadAdError.getMessage());
                // Clearing isLoading here lets the next showAdIfAvailable retry; nothing in this
                // class retries by itself after a failure.
                isLoading = false;
                isAdLoaded = false;
            }
        });
    }

    public void showAdIfAvailable(final FullscreenAd.Callback callback) {
        // Posted to appActivity's UI thread, so the checks and the show for overlapping calls run
        // one after another, never interleaved.
        this.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A call that arrives while an ad is on screen gets no callback at all, not even a
                // failure.
                if (isShowingAd) {
                    Log.d("AppOpenManager", "The app open ad is already showing.");
                    return;
                }
                // With no ad, the caller gets false at once and a load starts for next time; the
                // ad is never shown late for this call.
                if (appOpenAd == null) {
                    Log.d("AppOpenManager", "The app open ad is not ready yet.");
                    loadAd();
                    if (callback != null) {
                        callback.onResult(false, false);
                    }
                    pendingCallback = null;
                    return;
                }
                pendingCallback = callback;
                appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("AppOpenManager", "onAdOpenDismissedFullScreenContent");
                        // The ad is cleared before loadAd so that loadAd's guard lets the next
                        // load start; the caller is told true.
                        appOpenAd = null;
                        isShowingAd = false;
                        if (pendingCallback != null) {
                            pendingCallback.onResult(true, false);
                            pendingCallback = null;
                        }
                        loadAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        Log.d("AppOpenManager", "onAdOpenFailedToShowFullScreenContent");
                        appOpenAd = null;
                        isShowingAd = false;
                        if (pendingCallback != null) {
                            // A failed show reports the same true result as a dismissal, so
                            // callers cannot tell the two apart.
                            pendingCallback.onResult(true, false);
                            pendingCallback = null;
                        }
                        loadAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        isShowingAd = true;
                        Log.d("AppOpenManager", "onAdOpenShowedFullScreenContent");
                    }

                    @Override
                    public void onAdClicked() {
                        Log.d("AppOpenManager", "onAdOpenClicked");
                    }

                    @Override
                    public void onAdImpression() {
                        Log.d("AppOpenManager", "onAdOpenImpression");
                    }
                });
                // Showing from here on, so a second call before the SDK reports the ad on screen
                // neither shows it again nor takes this caller's place. Shown on currentActivity.
                isShowingAd = true;
                appOpenAd.show(currentActivity);
                ScreenCapture.logEvent("showAppOpen");
            }
        });
    }
}
