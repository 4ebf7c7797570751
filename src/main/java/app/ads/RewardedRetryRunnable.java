/*
 * Re-issues the slot's load with its original chain callback; RewardedRetryTask posts it to the
 * activity's UI thread.
 */
package app.ads;

class RewardedRetryRunnable implements Runnable {
    final RewardedRetryTask task;

    RewardedRetryRunnable(RewardedRetryTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.loadCallback.slot.load(task.loadCallback.callback);
    }
}
