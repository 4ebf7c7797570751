/*
 * libGDX timer task scheduled after a failed load of a retryOnFail interstitial slot. When it
 * fires, it posts an InterstitialRetryRunnable to the activity reached through slot.mediation().
 */
package app.ads;

import com.badlogic.gdx.utils.Timer;

class InterstitialRetryTask extends Timer.Task
    {
        final InterstitialLoadCallback loadCallback;
        InterstitialRetryTask(InterstitialLoadCallback loadCallback)
        {
            this.loadCallback = loadCallback;
        }

        @Override
        public void run() {
            loadCallback.slot.mediation().activity.runOnUiThread(new InterstitialRetryRunnable(this));
        }
    }
