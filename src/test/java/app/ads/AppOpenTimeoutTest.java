/*
 * Checks that an app-open ad that is requested but never arrives holds the menu back for a fixed
 * wait, then lets the menu show with no full-screen ad. The bridge is built on a real activity
 * before the game starts, so the ad request is already pending when the game's frames begin.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.badlogic.gdx.Application;
import com.google.android.gms.ads.FullScreenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import config.AdConfig;
import testutil.GameHarness;

@RunWith(RobolectricTestRunner.class)
public class AppOpenTimeoutTest {
    @Test
    public void anAppOpenAdThatDoesNotArriveIsWaitedForFiveSeconds() {
        GameHarness.boot();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        AndroidStart start = new AndroidStart(controller.get(), null, new AdConfig());
        // Runs main-looper tasks one at a time, at most 10, until the bridge reports an app-open
        // load in progress. The wait then starts from a pending request, and the cap stops the
        // loop if no load ever begins.
        for (int i = 0; i < 10 && !start.bridge.isAppOpenLoading(); i++) shadowOf(Looper.getMainLooper()).runOneTask();
        GameHarness.type = Application.ApplicationType.Android;
        GameHarness.start();
        // Frame counts are written as seconds times 30. After 90 frames the menu must not be up
        // yet; after 60 more, 150 in all, it must be.
        GameHarness.frames(3 * 30);
        assertFalse(AppOpenTest.menu());
        GameHarness.frames(2 * 30);
        assertTrue(AppOpenTest.menu());
        assertTrue(FullScreenAd.SHOWN.isEmpty());
    }
}
