/*
 * libGDX timer task scheduled after a failed load of a retryOnFail rewarded slot; it posts a
 * RewardedRetryRunnable to the slot's activity.
 */
package app.ads;

import com.badlogic.gdx.utils.Timer;

class RewardedRetryTask extends Timer.Task {
    final RewardedLoadCallback loadCallback;
    RewardedRetryTask(RewardedLoadCallback loadCallback)
    {
        this.loadCallback = loadCallback;
    }

    @Override
    public void run() {
        loadCallback.slot.mediation().activity.runOnUiThread(new RewardedRetryRunnable(this));
    }
}
