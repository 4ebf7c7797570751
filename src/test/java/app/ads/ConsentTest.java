package app.ads;

import static org.junit.Assert.*;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import config.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    @Test
    public void withoutConsentTheFormComesFirstThenAdsStartOnce() {
        AndroidStart start = AndroidRound.start(new AdConfig());
        assertEquals(1, UserMessagingPlatform.formsShown);
        assertEquals(1, MobileAds.initializations);
        assertTrue(start.ads.isReady());

        ((AdmobMediation) start.ads.adDelegate).requestConsent();
        AndroidRound.answer();
        assertEquals("consent is kept", 1, UserMessagingPlatform.formsShown);
        assertEquals(1, MobileAds.initializations);
    }
}
