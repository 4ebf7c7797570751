package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import config.AdConfig;

/**
 * Thin wrapper over one FullscreenAd. Call init first: isReady, setMuted and every show method use
 * adDelegate without a null check.
 */
public class AdController {
     Activity activity;
     AdConfig adConfig;
     FrameLayout adContainer;
     FullscreenAd adDelegate;
     int adType;
     long lastShownTime = 0;

     public AdController() {
          this.adDelegate = null;
     }


     public interface DismissCallback {
          void onComplete(boolean success);
     }

     public interface IntervalCallback {
          void onComplete(boolean success);
     }

     public interface LoadCallback {
          void onComplete(boolean success);
     }

     public void destroy() {
          FullscreenAd fullscreenAd = this.adDelegate;
          if (fullscreenAd != null) {
               fullscreenAd.onDestroy();
          }
     }

     public void init(Activity act, AdConfig config, FrameLayout container, int bannerSize) {
          int bannerResId = bannerSize;
          this.activity = act;
          this.adConfig = config;
          this.adContainer = container;
          // The banner size is also stored as adType.
          this.adType = bannerResId;
          AdmobMediation mediation = new AdmobMediation();
          // Each call creates a new AdmobMediation and replaces any previous delegate.
          this.adDelegate = mediation;
          mediation.loadAd(act, this.adConfig, this.adContainer, true, bannerResId);
     }

     public boolean isReady() {
          return this.adDelegate.isAdReady();
     }

     public void pause() {
          FullscreenAd fullscreenAd = this.adDelegate;
          if (fullscreenAd != null) {
               fullscreenAd.onPause();
          }
     }

     public void resume() {
          FullscreenAd fullscreenAd = this.adDelegate;
          if (fullscreenAd != null) {
               fullscreenAd.onResume();
          }
     }

     public void setMuted(boolean muted) {
          this.adDelegate.setMuted(muted);
     }

     public void showAd(final DismissCallback callback) {
          // The delegate's addListener shows its app-open ad; the callback gets the ad's result.
          this.adDelegate.addListener(new FullscreenAd.Callback() {
               @Override
               public void onResult(boolean success, boolean hasCallback) {
                    callback.onComplete(success);
               }
          });
     }

     public void showAfterLoad(final LoadCallback callback) {
          this.adDelegate.requestAd(new FullscreenAd.Callback() {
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
               this.adDelegate.showAd(new FullscreenAd.Callback() {
                    @Override
                    public void onResult(boolean success, boolean hasCallback) {
                         callback.onComplete(success);
                    }
               });
               // Stamped when the show is requested, not when the ad closes, and even if the show
               // fails.
               this.lastShownTime = System.currentTimeMillis();

          } else {
               callback.onComplete(true);
          }
     }

}
