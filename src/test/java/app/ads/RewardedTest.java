/*
 * Walks the rewarded flow through ScreenCapture.showUnlockAd. A dismissal without a reward calls
 * the fail callback, and an ad watched to the end calls unlock. A show that fails answers fail at
 * once and requests a new load. Two back-to-back requests from another thread each get exactly one
 * answer. AndroidRound.answer() is called between steps so each ad is settled before the next.
 */
package app.ads;

import static org.junit.Assert.*;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import config.AdConfig;
import platform.ScreenCapture;
import testutil.GameHarness;

@RunWith(RobolectricTestRunner.class)
public class RewardedTest {
    @Test
    public void aRewardUnlocksADismissalWithoutOneDoesNot() throws InterruptedException {
        AndroidStart start = AndroidRound.start(new AdConfig());
        // A one-element array lets the lambdas store a result the test can read back.
        String[] result = {null};
        ScreenCapture.showUnlockAd(() -> result[0] = "fail", () -> result[0] = "unlock");
        GameHarness.frames(1);
        // While the ad is open no callback has run; the answer waits for the dismissal.
        assertNull("the ad is still on screen", result[0]);
        AndroidRound.answer();
        GameHarness.frames(1);
        assertEquals("fail", result[0]);

        AndroidRound.answer();
        // Setting watchedToTheEnd makes the next ad grant its reward before closing.
        RewardedAd.watchedToTheEnd = true;
        result[0] = null;
        ScreenCapture.showUnlockAd(() -> result[0] = "fail", () -> result[0] = "unlock");
        GameHarness.frames(1);
        assertEquals("unlock", result[0]);

        AndroidRound.answer();
        FullScreenAd.showFails = true;
        // Takes the request count first, so the reload caused by the failed show can be checked as
        // exactly one more request.
        int requests = RewardedAd.REQUESTS.size();
        result[0] = null;
        ScreenCapture.showUnlockAd(() -> result[0] = "fail", () -> result[0] = "unlock");
        GameHarness.frames(1);
        assertEquals("an ad that fails to show answers at once", "fail", result[0]);
        assertEquals("and its slot loads anew", requests + 1, RewardedAd.REQUESTS.size());
        // Cleared so the steps that follow show ads normally again.
        FullScreenAd.showFails = false;

        AndroidRound.answer();
        int[] answers = new int[2];
        // Both requests are made on a background thread before anything answers, so the second
        // arrives while the first is still pending.
        Thread quick = new Thread(() -> {
            start.ads.showRewarded(rewarded -> answers[0]++);
            start.ads.showRewarded(rewarded -> answers[1]++);
        });
        quick.start();
        quick.join();
        AndroidRound.answer();
        assertArrayEquals("two quick requests each hear back once", new int[] {1, 1}, answers);
    }
}
