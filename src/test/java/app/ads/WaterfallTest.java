/*
 * Checks the interstitial id waterfall. With both ids unfilled, each is requested in the order
 * listed, no ad is ready, and a retry is left on the libGDX Timer. Once fills return, loading the
 * second id makes ads ready.
 */
package app.ads;

import static org.junit.Assert.*;

import com.badlogic.gdx.utils.Timer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import config.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class WaterfallTest {
    @Test
    public void aFailedIdGivesWayToTheNextAndTheLastRetriesLater() {
        AdRequest.NO_FILL.addAll(Arrays.asList("first", "second"));
        AndroidStart start = AndroidRound.start(new AdConfig().put("ADMOB_FULLSCREEN_IDS", "first,second"));
        assertEquals(Arrays.asList("first", "second"), InterstitialAd.REQUESTS);
        assertFalse(start.ads.isReady());
        // The pending retry shows as a non-empty Timer.
        assertFalse("a retry is scheduled", Timer.instance().isEmpty());

        AdRequest.NO_FILL.clear();
        ((AdmobMediation) start.ads.adDelegate).interstitials[1].load(null);
        // NO_FILL was cleared and the second slot loaded directly instead of waiting for the
        // timer, so settling that one load is enough to make ads ready.
        AndroidRound.answer();
        assertTrue(start.ads.isReady());
    }
}
