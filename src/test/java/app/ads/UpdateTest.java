/*
 * Checks that when a newer version is offered, start launches one update flow and a later resume
 * launches a second one.
 */
package app.ads;

import static org.junit.Assert.*;

import com.google.android.play.core.appupdate.AppUpdateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import config.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    @Test
    public void anOfferedUpdateStartsTheFlowAndAResumeTakesItUp() {
        AppUpdateManager.offeredVersion = 2;
        AndroidStart start = AndroidRound.start(new AdConfig());
        assertEquals(1, AppUpdateManager.FLOWS.size());
        // Each recorded flow is an int pair, and the first one must match this exact pair.
        assertArrayEquals("a flexible flow", new int[] {0, 781}, AppUpdateManager.FLOWS.get(0));

        // Resuming and then settling must start the flow again, giving two recorded flows.
        start.resume();
        AndroidRound.answer();
        assertEquals(2, AppUpdateManager.FLOWS.size());
    }
}
