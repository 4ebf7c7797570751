package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.Gdx;
import com.google.firebase.analytics.FirebaseAnalytics;

import game.core.util.Util;
import platform.ScreenCapture;

/**
 * The platform bridge on Android, over AdController: a game button may show an interstitial, the
 * menu shows the banner, the start shows the app-open ad, an unlock shows a rewarded ad, events go
 * to analytics and Rate opens the store page. Ad calls run on the UI thread; their results come
 * back to the game on its own thread.
 */
public class AndroidScreenCapture extends ScreenCapture {
    final Activity activity;
    final AdController ads;

    public AndroidScreenCapture(Activity activity, AdController ads) {
        this.activity = activity;
        this.ads = ads;
    }

    AppOpenAdManager appOpen() {
        // Any delegate other than AdmobMediation makes this cast throw ClassCastException.
        return ((AdmobMediation) ads.adDelegate).appOpenAds;
    }

    @Override
    public boolean isAppOpenLoaded() {
        return ads.adDelegate.isAppOpenLoaded();
    }

    @Override
    public boolean isAppOpenLoading() {
        // Asks the app-open manager itself, whereas isAppOpenLoaded asks the delegate.
        return appOpen().isLoading();
    }

    @Override
    public boolean isAppOpenEnabled() {
        return true;
    }

    @Override
    public void openRate() {
        // The market: link for this app's own package, started on the UI thread.
        activity.runOnUiThread(() -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName()))));
    }

    @Override
    protected void log(String event) {
        // Null params, so the event is logged by its name alone.
        FirebaseAnalytics.getInstance(activity).logEvent(event, null);
    }

    @Override
    protected void showInterstitial() {
        // showIfIntervalPassed decides whether to show; the game is not told the outcome.
        activity.runOnUiThread(() -> ads.showIfIntervalPassed(shown -> {
        }));
    }

    @Override
    protected void showBanner(boolean show) {
        activity.runOnUiThread(() -> ads.setBannerVisible(show));
    }

    @Override
    protected void showAppOpen(Util.Runnable<Boolean> done) {
        // done is posted back to the game thread, so game code never runs on the UI thread.
        activity.runOnUiThread(() -> ads.showAppOpen(shown -> Gdx.app.postRunnable(() -> done.run(shown))));
    }

    @Override
    protected void showRewarded(Runnable onFail, Runnable onReward) {
        // Exactly one of onReward and onFail runs, on the game thread.
        activity.runOnUiThread(() -> ads.showRewarded(rewarded -> Gdx.app.postRunnable(rewarded ? onReward : onFail)));
    }
}
