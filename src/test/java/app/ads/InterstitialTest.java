/*
 * Exercises how interstitials are gated. Game buttons show a loaded interstitial; a second show
 * inside the fullscreenTime interval is skipped; one after the interval shows; none shows when
 * none is loaded. shown() counts interstitials among the recorded full-screen ads, and replay()
 * drives a loss and the Replay button.
 */
package app.ads;

import static org.junit.Assert.*;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import config.AdConfig;
import extend.relax.ui.game.AnimalSpin;
import testutil.GameHarness;
import testutil.GameRound;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    /**
     * Counts only InterstitialAd entries, because the SHOWN list holds full-screen ads of any
     * type.
     */
    static int shown() {
        int n = 0;
        for (FullScreenAd ad : FullScreenAd.SHOWN) if (ad instanceof InterstitialAd) n++;
        return n;
    }

    /** Loses a round and presses Replay. */
    static void replay(AnimalSpin game) {
        // Twenty frames give the loss time to bring up its popup before Replay is pressed.
        game.lose();
        GameHarness.frames(20);
        GameRound.replay();
    }

    @Test
    public void gameButtonsShowALoadedInterstitialOncePerInterval() throws InterruptedException {
        // The rewarded id gets no fill, so no rewarded ad is loaded, and the test proves its
        // absence does not block the interstitial. The interval is set to 1000 ms.
        AdRequest.NO_FILL.add("video");
        AndroidStart start = AndroidRound.start(new AdConfig().put("fullscreenTime", 1000).put("ADMOB_VIDEO_IDS", "video"));
        assertFalse("no rewarded ad: it does not gate the interstitial", start.ads.adDelegate.isRewardedLoaded());
        AnimalSpin game = GameRound.open(AnimalSpin.class);
        GameHarness.tap(game.findActor("bt_home"));
        assertEquals(1, shown());

        // Answering dismisses the shown ad, after which a fresh interstitial must be loaded.
        AndroidRound.answer();
        assertTrue("reloaded after the dismissal", start.ads.adDelegate.isAdReady());
        game = GameRound.open(AnimalSpin.class);
        replay(game);
        assertEquals("within the interval", 1, shown());

        // Sleeping 1100 ms, just past the 1000 ms interval, lets the Next button show the second
        // ad.
        Thread.sleep(1100);
        GameHarness.tap(game.findActor("bt_next"));
        assertEquals(2, shown());

        // The interval has passed again, but the second ad was never answered. No replacement is
        // loaded, so the count stays at two.
        Thread.sleep(1100);
        game = GameRound.open(AnimalSpin.class);
        replay(game);
        assertEquals("none loaded yet", 2, shown());
    }
}
