/*
 * Re-issues the slot's load with its original chain callback; InterstitialRetryTask posts it to
 * the activity's UI thread.
 */
package app.ads;

class InterstitialRetryRunnable implements Runnable {
    final InterstitialRetryTask task;

    InterstitialRetryRunnable(InterstitialRetryTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.loadCallback.slot.load(task.loadCallback.callback);
    }
}
