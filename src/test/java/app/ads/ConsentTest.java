/*
 * Runs start-up with no stored consent. The consent form must open before the ads SDK initializes,
 * and the SDK must initialize exactly once after the form is answered. A second consent request
 * must neither reopen the form nor initialize the SDK again.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import config.AdConfig;
import testutil.GameHarness;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    @Test
    public void withoutConsentTheFormComesFirstAndAdsStartOnceItIsAnswered() {
        GameHarness.boot();
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        AndroidStart start = new AndroidStart(activity, null, new AdConfig());
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Steps the main looper one task at a time, up to 100, until the form opens. The two
        // checks that follow then see the state before any answer.
        for (int i = 0; i < 100 && UserMessagingPlatform.formsShown == 0; i++) main.runOneTask();
        assertEquals("the form is open", 1, UserMessagingPlatform.formsShown);
        assertEquals("no ads SDK before the answer", 0, MobileAds.initializations);

        // Draining the looper lets the open form be answered and the ads start.
        main.idle();
        assertEquals(1, MobileAds.initializations);
        assertTrue(start.ads.isReady());

        ((AdmobMediation) start.ads.adDelegate).requestConsent();
        // After a second consent request, draining again must reuse the kept answer: the form
        // count and the initialization count both stay at one.
        main.idle();
        assertEquals("consent is kept", 1, UserMessagingPlatform.formsShown);
        assertEquals(1, MobileAds.initializations);
    }
}
