/*
 * Forwards the app's ad requests to one FullscreenAd. init builds an AdmobMediation and loads it
 * with banners enabled, the given container and the given orientation. Each show method wraps its
 * caller's callback in a FullscreenAd.Callback and passes on only the success flag.
 * showIfIntervalPassed spaces interstitials apart using the AdConfig value fullscreenTime, in
 * milliseconds with a default of 100000, counted from lastShownTime. destroy, pause and resume
 * forward lifecycle events.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import config.AdConfig;

/**
 * Thin wrapper over one FullscreenAd. Call init first: isReady, setBannerVisible and every show method use
 * adDelegate without a null check.
 */
public class AdController {
     Activity activity;
     AdConfig adConfig;
     FrameLayout adContainer;
     FullscreenAd adDelegate;
     int orientation;
     /**
      * Starts at 0, so on the first check the gap is the whole current epoch time in milliseconds,
      * which is well above the 100000 default.
      */
     long lastShownTime = 0;

     public interface DismissCallback {
          void onComplete(boolean success);
     }

     public interface IntervalCallback {
          void onComplete(boolean success);
     }

     public interface LoadCallback {
          void onComplete(boolean success);
     }

     /**
      * destroy, pause and resume check for a null delegate, so before init they do nothing instead
      * of throwing.
      */
     public void destroy() {
          if (this.adDelegate != null) {
               this.adDelegate.onDestroy();
          }
     }

     public void init(Activity act, AdConfig config, FrameLayout container, int orientation) {
          this.activity = act;
          this.adConfig = config;
          this.adContainer = container;
          this.orientation = orientation;
          this.adDelegate = new AdmobMediation();
          this.adDelegate.loadAd(act, this.adConfig, this.adContainer, true, orientation);
     }

     public boolean isReady() {
          return this.adDelegate.isAdReady();
     }

     public void pause() {
          if (this.adDelegate != null) {
               this.adDelegate.onPause();
          }
     }

     public void resume() {
          if (this.adDelegate != null) {
               this.adDelegate.onResume();
          }
     }

     public void setBannerVisible(boolean visible) {
          this.adDelegate.setBannerVisible(visible);
     }

     public void showAppOpen(final DismissCallback callback) {
          // The callback gets the app-open ad's result.
          this.adDelegate.showAppOpen(new FullscreenAd.Callback() {
               @Override
               public void onResult(boolean success, boolean hasCallback) {
                    callback.onComplete(success);
               }
          });
     }

     public void showRewarded(final LoadCallback callback) {
          this.adDelegate.showRewarded(new FullscreenAd.Callback() {
               @Override
               public void onResult(boolean success, boolean hasCallback) {
                    callback.onComplete(success);
               }
          });
     }

     public void showIfIntervalPassed(final IntervalCallback callback) {
          // Reports true when no interstitial is loaded, the same result as when the interval has
          // not passed.
          if (!this.adDelegate.isAdReady()) {
               callback.onComplete(true);
          } else if (System.currentTimeMillis() - this.lastShownTime > this.adConfig.getLong("fullscreenTime", 100000)) {
               this.adDelegate.showInterstitial(new FullscreenAd.Callback() {
                    @Override
                    public void onResult(boolean success, boolean hasCallback) {
                         callback.onComplete(success);
                    }
               });
               // Stamped as soon as the show is requested, before the callback reports, so the
               // next interval runs from the request whatever its result.
               this.lastShownTime = System.currentTimeMillis();

          } else {
               callback.onComplete(true);
          }
     }

}
