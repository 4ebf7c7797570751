/*
 * Runs AdMob ads behind the FullscreenAd interface. loadAd reads comma-separated ad unit lists
 * from AdConfig, then gathers consent through the User Messaging Platform; once ads may be
 * requested, it initializes the Mobile Ads SDK a single time. When the SDK is ready, it builds one
 * slot per ad unit for banners, interstitials and rewarded ads and loads each kind as a fallback
 * chain that moves to the next unit only when the current one fails. Show and readiness checks
 * scan all slots of a kind and use the first loaded one, while banner visibility and the pending
 * rewarded result live in shared fields.
 */
package app.ads;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.atomic.AtomicBoolean;

import platform.ScreenCapture;
import config.AdConfig;

public class AdmobMediation implements FullscreenAd{
    AppOpenAdManager appOpenAds;
    FirebaseAnalytics analytics;
    /**
     * Kept in a field because the consent form's dismiss listener reads canRequestAds from it
     * after the update completes.
     */
    ConsentInformation consentInfo;
    /**
     * activity, adConfig and bannerContainer are set by loadAd and read later by the slots and by
     * initBanners, so they must be in place before the SDK finishes initializing.
     */
    Activity activity;
    AdConfig adConfig;
    FrameLayout bannerContainer;

    /**
     * The flag is stored first, so a banner that finishes loading later still picks it up through
     * show(). Before initBanners has built the array, nothing else happens. Otherwise a previously
     * shown other banner is hidden and show() applies the flag, so passing false hides the current
     * banner through show() rather than hide().
     */
    @Override
    public void setBannerVisible(boolean visible) {
        Log.d("ZenAds AdmobMediation", "ShowAnchoredBanner " + visible);
        bannerVisible = visible;

        if (banners == null) {
            return;
        }
        BannerSlot banner = banners[bannerIndex];

        if (banner != null) {

            if (currentBanner != null && currentBanner != banner) {
                currentBanner.hide();
            }
            banner.show();
            currentBanner = banner;
        }
    }

    /**
     * True when any rewarded slot holds a loaded ad, not only the one at rewardedIndex. It is
     * false before initRewarded has built the array.
     */
    @Override
    public boolean isRewardedLoaded() {
        if (rewardeds == null) {
            return false;
        }

        for (int i = 0; i < rewardeds.length; i++) {
            RewardedSlot slot = rewardeds[i];
            if (slot != null && slot.isLoaded()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Reports the state of appOpenAds, not of the interstitial or rewarded slots.
     */
    @Override
    public boolean isAppOpenLoaded() {
        return appOpenAds.isAdLoaded;
    }

    /**
     * The callback is handed to appOpenAds rather than stored here.
     */
    @Override
    public void showAppOpen(FullscreenAd.Callback callback) {
        appOpenAds.showAdIfAvailable(callback);
    }

    /**
     * Sets the adInteraction flag even when nothing is shown, then shows the first slot in array
     * order that holds an ad. The callback gets true as soon as the show is queued on the UI
     * thread, before the ad appears or closes. Example: slots [A not loaded, B loaded] → B is
     * shown and the result is true. With no array or no loaded slot, the result is false.
     */
    @Override
    public void showInterstitial(Callback finishCallback) {
        ScreenCapture.get().adInteraction = Boolean.TRUE;
        if (interstitials == null)
        {
            finishCallback.onResult(false, false);
            return;
        }

        for ( int i = 0; i < interstitials.length; i++) {

            InterstitialSlot slot = interstitials[i];

            if (slot != null && slot.isLoaded()) {
                interstitials[i].show();
                finishCallback.onResult(true, false);
                return;
            }
        }

        finishCallback.onResult(false, false);
    }

    /**
     * Same scan as showInterstitial but without showing: true if any interstitial slot holds a
     * loaded ad.
     */
    @Override
    public boolean isAdReady() {
        if (interstitials == null)
            return false;

        for ( int i = 0; i < interstitials.length; i++) {
            InterstitialSlot slot = interstitials[i];

            if (slot != null && slot.isLoaded()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Must run before the other calls, because it creates appOpenAds, which isAppOpenLoaded and showAppOpen
     * use without a null check.
     */
    @Override
    public void loadAd(Activity activity, AdConfig adConfig, FrameLayout bannerContainer, boolean bannersEnabled, int orientation) {
        this.activity = activity;
        this.adConfig = adConfig;
        this.bannerContainer = bannerContainer;
        this.bannersEnabled = bannersEnabled;
        this.orientation = orientation;
        analytics = FirebaseAnalytics.getInstance(activity);

        // The lists are reset to the built-in defaults on each call, so a config that stops
        // overriding a kind falls back to its default. These arrays are static and therefore
        // shared by every instance.
        bannerIds = defaultBannerIds;
        unusedIds = emptyIds;
        interstitialIds = defaultInterstitialIds;
        rewardedIds = defaultRewardedIds;

        // The literal "default" keeps the built-in list. Any other value is split on commas with
        // no trimming, so "a,b" gives the IDs "a" and "b", while "a, b" gives "a" and " b".
        String newBannerIds = adConfig.getString("ADMOB_BANNER_IDS", "default");
        if (!newBannerIds.equals("default")) {
            Log.d("ZenAds AdmobMediation", "New Banners Config" + newBannerIds);
            bannerIds = newBannerIds.split(",");
        }

        String newInterstitialIds = adConfig.getString("ADMOB_FULLSCREEN_IDS", "default");
        if (!newInterstitialIds.equals("default")) {
            Log.d("ZenAds AdmobMediation", "New Inter Config" + newInterstitialIds);
            interstitialIds = newInterstitialIds.split(",");
        }

        String newRewardIds = adConfig.getString("ADMOB_VIDEO_IDS", "default");
        if (!newRewardIds.equals("default")) {
            Log.d("ZenAds AdmobMediation", "New Video Config" + newRewardIds);
            rewardedIds = newRewardIds.split(",");
        }

        // Created before consent is requested, because initMobileAds calls appOpenAds.loadAd once the
        // SDK is ready.
        appOpenAds = new AppOpenAdManager(this.activity);

        // Comes last because the consent callbacks may call initMobileAds, which needs the ID
        // lists, adConfig and appOpenAds set above.
        requestConsent();
    }

    /**
     * Uses the same first-loaded scan as showInterstitial, but the result arrives later:
     * showWithCallback passes the callback on to the reward and dismissal listeners. If no slot is
     * loaded, the callback gets false at once.
     */
    @Override
    public void showRewarded(FullscreenAd.Callback callback) {
        ScreenCapture.get().adInteraction = Boolean.TRUE;

        if (rewardeds == null) {
            callback.onResult(false, false);
            return;
        }

        for ( int i = 0; i < rewardeds.length; i++) {

            RewardedSlot slot = rewardeds[i];

            if (slot != null && slot.isLoaded()) {
                rewardeds[i].showWithCallback(callback);
                return;
            }
        }

        callback.onResult(false, false);
    }

    void initMobileAds() {
        // requestConsent can reach this twice, once synchronously with consent from an earlier
        // session and again when the form is dismissed. getAndSet lets only the first call start
        // the SDK.
        if (initStarted.getAndSet(true)) {
            return;
        }

        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Forces banner visibility on, overriding any earlier setBannerVisible(false).
                if (bannersEnabled) {
                    bannerVisible = true;
                    initBanners();
                }
                // Interstitials and rewarded ads are set up whether or not banners are enabled.
                // bannersEnabled is read only here, so changing it after initialization has no
                // effect on banners.
                initInterstitials();
                initRewarded();
                appOpenAds.loadAd();
            }
        });
    }

    //
// Banners
//
    private static final String[] emptyIds = new String[0];
    private static String[] unusedIds = emptyIds;
    private static final String[] defaultBannerIds = new String[] {
            "YOUR_BANNER_AD_UNIT_ID",
    };
    private static String[] bannerIds = emptyIds;//Banners id used
    /**
     * Called by a slot's load listener when a request fails. The load* methods use it to advance
     * their fallback chain to the next ad unit.
     */
    public interface LoadFailedCallback
    {
        void onFailed();
    };
    /**
     * One banner ad unit with its own AdView inside a RelativeLayout wrapper in bannerContainer. A
     * slot starts unloaded; onAdLoaded marks it loaded and then applies the current visibility
     * through show().
     */
    public class BannerSlot {
        boolean loaded = false;
        String adUnitId;//Banner id
        RelativeLayout container = null;
        boolean anchored;
        AdView adView;
        AdSize adSize;

        public BannerSlot(String id, boolean anchored)
        {
            this.adUnitId = id;
            this.anchored = anchored;
            this.adView = null;
        }

        /**
         * Only changes visibility on the UI thread. The views stay in bannerContainer and loaded
         * stays true, so a later show() can bring the banner back.
         */
        public void hide()
        {
            if ( adView != null) {
                Log.d("ZenAds AdmobMediation", "forceHideBanner ");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adView.setVisibility(View.GONE);
                    }
                });
            }
        }

        /**
         * Each call builds a new AdView and wrapper and adds the wrapper to bannerContainer. The
         * fallback chain therefore removes a failed slot's wrapper before loading the next one.
         * The adaptive size is computed on the slot's first load and reused afterwards.
         */
        public void load(LoadFailedCallback callback, boolean isCollapsible)
        {
            Log.d("ZenAds AdmobMediation", "(Banner)" + adUnitId + " request");
            loaded = false;
            adView = new AdView(activity);
            adView.setAdUnitId(adUnitId);
            adView.setBackgroundColor(Color.TRANSPARENT);
            container = new RelativeLayout(activity);
            bannerContainer.addView(container);

            if ( adSize == null ) {
                adSize = getAdaptiveSize();
            }

            adView.setAdSize(adSize);
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            container.addView(adView, params);
            adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                    ScreenCapture.get().adInteraction = Boolean.TRUE;
                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when the user is about to return to the app after tapping on an ad.
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // Code to be executed when an ad request fails.
                    Log.d("ZenAds AdmobMediation", "(Banner)" + adUnitId + " Error " + adError.getMessage());

                    if (callback != null) {
                        callback.onFailed();
                    }
                }

                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    Log.d("ZenAds AdmobMediation", "(Banner)" + adUnitId + " loaded");
                    // The banner stays GONE until show() decides from bannerVisible and hideBanner
                    // whether to reveal it. loaded must be set before the call, because show()
                    // ignores unloaded slots.
                    adView.setVisibility(View.GONE);
                    loaded = true;
                    show();
                    adView.setOnPaidEventListener(new OnPaidEventListener() {
                        @Override
                        public void onPaidEvent(@NonNull AdValue adValue) {
                        }
                    });
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when an ad opens an overlay that
                    // covers the screen.
                }
            });

            AdRequest request;

            if ( isCollapsible ) {
                // Create an extra parameter that aligns the bottom edge of the
                // expanded ad to the bottom of the banner ad.
                Bundle extras =
                        new Bundle();
                extras.putString("collapsible", "bottom");

                request = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            } else {
                request = new AdRequest.Builder()
                        .build();
            }

            adView.loadAd(request);
        }
        public void removeContainer()
        {
            bannerContainer.removeView(container);
        }
        /**
         * Visibility is decided inside the runnable, so it uses the flag values at the moment the
         * UI thread runs it, not when show() was called. ScreenCapture's hideBanner overrides
         * bannerVisible.
         */
        public void show()
        {
            if (adView != null && loaded) {
                Log.d("ZenAds AdmobMediation", "showAnchoredBanner " + bannerVisible);

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bannerVisible && !ScreenCapture.get().hideBanner) {
                            adView.setVisibility(View.VISIBLE);
                        } else {
                            adView.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    }

    /**
     * Shared by all banner slots. It is written by setBannerVisible and initMobileAds and read in
     * show().
     */
    boolean bannerVisible = false;
    /**
     * Holds the caller's callback for the rewarded ad on screen. Whichever of the reward listener
     * or RewardedContentCallback reports first clears it, so the other finds null and stays
     * silent.
     */
    FullscreenAd.Callback rewardCallback = null;
    boolean bannersEnabled = false;
    int orientation;
    AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Position in the banner fallback chain. It advances only on load failures and is reset by
     * initBanners; setBannerVisible acts on the slot at this index.
     */
    int bannerIndex = 0;
    BannerSlot currentBanner = null;
    BannerSlot[] banners;
    /**
     * Builds one slot per ID in config order, then starts the chain at index 0. It uses
     * collapsible requests when the useCollapBanner config value is 1 and standard requests
     * otherwise.
     */
    void initBanners()
    {
        Log.d("ZenAds AdmobMediation", "InitBanner");
        banners = new BannerSlot[bannerIds.length];
        for ( int i = 0; i < bannerIds.length; i++) {
            boolean anchored = i == bannerIds.length - 1 ? true : false;
            banners[i] = new BannerSlot(bannerIds[i], anchored);
        }
        bannerIndex = 0;

        if ( adConfig.getInt("useCollapBanner", 0) == 1 ) {
            loadCollapsibleBanner();
        }
        else {
            loadBanner();
        }
    }

    /**
     * Loads banners[bannerIndex]; on failure, the failed wrapper is removed and the next ID is
     * tried. Example with IDs [A, B]: A fails → its wrapper is removed, the index becomes 1 and B
     * loads. If B also fails, the chain stops at B and its wrapper stays attached.
     */
    void loadBanner()
    {
        BannerSlot banner = banners[bannerIndex];
        if ( banner != null ) {
            banner.load(new LoadFailedCallback() {
                @Override
                public void onFailed() {
                    if ( bannerIndex >= banners.length - 1 ) {
                        Log.d("ZenAds AdmobMediation", "No banner ad to load. Try to reload previous banner ad id");
                        return;
                    }
                    banner.removeContainer();
                    bannerIndex++;
                    loadBanner();
                }
            }, false);
        }
    }

    /**
     * Follows the same chain as loadBanner, but every request asks for a collapsible banner.
     */
    void loadCollapsibleBanner()
    {
        BannerSlot banner = banners[bannerIndex];
        if ( banner != null ) {
            banner.load(new LoadFailedCallback() {
                @Override
                public void onFailed() {
                    if ( bannerIndex >= banners.length - 1 ) {
                        Log.d("ZenAds AdmobMediation", "No banner ad to load. Try to reload previous banner ad id");
                        return;
                    }
                    banner.removeContainer();
                    bannerIndex++;
                    loadCollapsibleBanner();
                }
            }, true);
        }
    }

    //
// Interstitials
//
    private static String[] interstitialIds = emptyIds;
    private static final String[] defaultInterstitialIds = new String[] {
            "YOUR_INTERSTITIAL_AD_UNIT_ID",
    };

    /**
     * One interstitial ad unit. InterstitialLoadCallback sets ad when a load succeeds, and
     * InterstitialContentCallback clears it when the ad shows or fails to show. retriesLeft is set
     * only here and never reset, so the timed retries of the retryOnFail slot draw on one budget
     * for the slot's whole life.
     */
    public class InterstitialSlot {
        InterstitialAd ad;
        String adUnitId;
        int retriesLeft;
        boolean retryOnFail;
        LoadFailedCallback loadListener;

        public InterstitialSlot(String id, boolean retryOnFail)
        {
            this.adUnitId = id;
            this.retriesLeft = 10;
            this.retryOnFail = retryOnFail;
            ad = null;
        }
        public boolean isLoaded()
        {
            return ad != null;
        }
        /**
         * Each call creates a new InterstitialLoadCallback bound to this slot and the given chain
         * callback. Reloads after dismissal and timer retries pass the same chain callback back
         * in, so a later failure can still advance the chain.
         */
        public void load(LoadFailedCallback callback)
        {
            this.loadListener = callback;

            final String fullAdUnitId = this.adUnitId;

            Log.d("ZenAds AdmobMediation", "(Inter)" + adUnitId + " request");

            AdRequest request =  new AdRequest.Builder().build();

            InterstitialAd.load(activity, fullAdUnitId, request, new InterstitialLoadCallback(this, callback));
        }
        public void show()
        {
            if ( ad != null ) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ad.show(mediation().activity);
                        Log.d("ZenAds AdmobMediation", "(Inter)" + adUnitId + " show");
                    }
                });
            }
        }
        /**
         * Gives the callback classes outside AdmobMediation access to the enclosing instance, such
         * as its activity for retries.
         */
        final AdmobMediation mediation() { return AdmobMediation.this; }
    }

    int interstitialIndex = 0;
    InterstitialSlot[] interstitials;
    /**
     * Only the last ID gets retryOnFail, so the earlier IDs act as one-shot fallbacks and the
     * final one keeps retrying on a timer.
     */
    void initInterstitials()
    {
        Log.d("ZenAds AdmobMediation", "InitInterstitial");
        interstitials = new InterstitialSlot[interstitialIds.length];
        for ( int i = 0; i < interstitialIds.length; i++) {
            boolean retryOnFail = i == interstitialIds.length - 1 ? true : false;
            interstitials[i] = new InterstitialSlot(interstitialIds[i], retryOnFail);
        }
        interstitialIndex = 0;
        loadInterstitial();
    }

    /**
     * The chain only moves forward. Example with IDs [A, B, C]: A fails → B, B fails → C, and if C
     * fails it is only logged, leaving C's timer retries. The index is read when a failure
     * arrives, so a failed reload of A later advances the chain only while the index is still
     * below the last slot.
     */
    void loadInterstitial()
    {
        InterstitialSlot slot = interstitials[interstitialIndex];
        if ( slot != null ) {
            slot.load(new LoadFailedCallback() {
                @Override
                public void onFailed() {
                    if ( interstitialIndex >= interstitials.length - 1 ) {
                        Log.d("ZenAds AdmobMediation", "No inter ad to load. Try to reload previous inter ad id");
                        return;
                    }
                    interstitialIndex++;
                    loadInterstitial();
                }
            });
        }
    }

    //
// Videos
//
    private static String[] rewardedIds = emptyIds;
    private static final String[] defaultRewardedIds = new String[] {
            "YOUR_REWARDED_AD_UNIT_ID",
    };

    public class RewardedSlot {
        RewardedAd ad;
        String adUnitId;
        int retriesLeft;
        boolean retryOnFail;
        LoadFailedCallback loadListener;

        public RewardedSlot(String id, boolean retryOnFail)
        {
            this.adUnitId = id;
            this.retriesLeft = 10;
            this.retryOnFail = retryOnFail;
            ad = null;
        }
        public boolean isLoaded()
        {
            return ad != null;
        }
        public void load(LoadFailedCallback callback)
        {
            loadListener = callback;

            final String fullAdUnitId = this.adUnitId;
            Log.d("ZenAds AdmobMediation", "(Rewarded)" + adUnitId + " request");

            AdRequest request = new AdRequest.Builder().build();

            RewardedAd.load(activity, fullAdUnitId,
                    request, new RewardedLoadCallback(this, callback));
        }
        /**
         * The readiness check runs inside the UI runnable; if ad is null at that point, the
         * callback gets false. Otherwise the callback is parked in the shared rewardCallback
         * field, and the earned-reward listener reports true and clears it.
         */
        public void showWithCallback(Callback finishCallback)
        {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (ad != null)
                    {
                        RewardedSlot slot = RewardedSlot.this;

                        Log.d("ZenAds AdmobMediation", "(Rewarded)" + adUnitId + " show");

                        slot.mediation().rewardCallback = finishCallback;

                        slot.ad.show(mediation().activity, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                Log.d("ZenAds AdmobMediation", "(Rewarded)" + adUnitId + " onReward");
                                if ( rewardCallback != null ) {
                                    rewardCallback.onResult(true, false);
                                    rewardCallback = null;
                                }
                            }
                        });
                    } else {
                        Log.d("ZenAds AdmobMediation", "(Rewarded)" + adUnitId + " not ready");
                        finishCallback.onResult(false, false);
                    }
                }
            });
        }

        final AdmobMediation mediation() { return AdmobMediation.this; }
    }

    int rewardedIndex = 0;
    RewardedSlot[] rewardeds;

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Mirrors initInterstitials: one slot per rewarded ID, with only the last one retrying failed
     * loads on a timer.
     */
    void initRewarded()
    {
        Log.d("ZenAds AdmobMediation", "InitVideoReward");
        rewardeds = new RewardedSlot[rewardedIds.length];
        for ( int i = 0; i < rewardedIds.length; i++) {
            boolean retryOnFail = i == rewardedIds.length - 1 ? true : false;
            rewardeds[i] = new RewardedSlot(rewardedIds[i], retryOnFail);
        }
        rewardedIndex = 0;
        loadRewarded();
    }

    /**
     * Uses the same forward-only fallback as loadInterstitial over the rewarded slots.
     */
    void loadRewarded()
    {
        RewardedSlot slot = rewardeds[rewardedIndex];
        if ( slot != null )
        {
            slot.load(new LoadFailedCallback() {
                @Override
                public void onFailed() {
                    if ( rewardedIndex >= rewardeds.length - 1 ) {
                        Log.d("ZenAds AdmobMediation", "No reward ad to load. Try to reload previous reward ad id");
                        return;
                    }
                    rewardedIndex++;
                    loadRewarded();
                }
            });
        }
    }

    /**
     * Returns the width in dp for the adaptive banner. On API 30 and up it uses the current window
     * bounds, so a split-screen window gives its own width; otherwise it uses the display width.
     * Example: 1080 px at density 2.75 → 392 dp, because the cast truncates 392.7.
     */
    int getAdWidth() {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int adWidthPixels = displayMetrics.widthPixels;

        if (Build.VERSION.SDK_INT >= 30) {
            WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            adWidthPixels = bounds.width();
        }

        float density = displayMetrics.density;
        return (int) (adWidthPixels / density);
    }

    /**
     * Any orientation value other than ORIENTATION_PORTRAIT, an undefined one included, gets the
     * landscape size; the SDK picks the height for the given width.
     */
    AdSize getAdaptiveSize() {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(activity, getAdWidth());
        }
        else {
            return AdSize.getLandscapeAnchoredAdaptiveBannerAdSize(activity, getAdWidth());
        }
    }

    /**
     * Starts the consent info update and also checks canRequestAds right away, so consent from an
     * earlier session starts the SDK without waiting. On success the form is shown if required,
     * and after dismissal, with or without a form error, ads start if consent now allows. On
     * failure only a warning is logged, leaving the synchronous check as the only path to
     * initMobileAds.
     */
    void requestConsent() {
        // Set tag for under age of consent. Here false means users are not under age
        // of consent.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInfo = UserMessagingPlatform.getConsentInformation(activity);
        consentInfo.requestConsentInfoUpdate(
                activity, params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                                activity,
                                new ConsentForm.OnConsentFormDismissedListener() {
                                    @Override
                                    public void onConsentFormDismissed(@Nullable FormError loadAndShowError) {
                                        if (loadAndShowError != null) {
                                            // Consent gathering failed.
                                            Log.w("ZenAds AdmobMediation", String.format("%s: %s",
                                                    loadAndShowError.getErrorCode(),
                                                    loadAndShowError.getMessage()));
                                        }

                                        // Consent has been gathered.
                                        if (consentInfo.canRequestAds()) {
                                            initMobileAds();
                                        }
                                    }
                                }
                        );
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(@NonNull FormError requestConsentError) {
                        // Consent gathering failed.
                        Log.w("ZenAds AdmobMediation", String.format("%s: %s",
                                requestConsentError.getErrorCode(),
                                requestConsentError.getMessage()));
                    }
                });

        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInfo.canRequestAds()) {
            initMobileAds();
        }
    }
}
