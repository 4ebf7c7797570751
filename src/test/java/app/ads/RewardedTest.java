package app.ads;

import static org.junit.Assert.*;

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
    public void aRewardUnlocksADismissalWithoutOneDoesNot() {
        AndroidRound.start(new AdConfig());
        String[] result = {null};
        ScreenCapture.showUnlockAd(() -> result[0] = "fail", () -> result[0] = "unlock");
        GameHarness.frames(1);
        assertNull("the ad is still on screen", result[0]);
        AndroidRound.answer();
        GameHarness.frames(1);
        assertEquals("fail", result[0]);

        AndroidRound.answer();
        RewardedAd.watchedToTheEnd = true;
        result[0] = null;
        ScreenCapture.showUnlockAd(() -> result[0] = "fail", () -> result[0] = "unlock");
        GameHarness.frames(1);
        assertEquals("unlock", result[0]);
    }
}
