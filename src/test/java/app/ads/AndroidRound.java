package app.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.badlogic.gdx.Application;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import config.AdConfig;
import testutil.GameHarness;

/**
 * Sets the Android side up as the launcher does, on a Robolectric activity, and starts the game on
 * it, believing it runs on Android, before the activity comes to the front.
 */
class AndroidRound {
    /**
     * The start is built before the game starts, and the activity only comes to the front
     * afterwards, in the launcher's order.
     */
    static AndroidStart start(AdConfig config) {
        GameHarness.boot();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        AndroidStart start = new AndroidStart(controller.get(), null, config);
        // Set before start, so the game sees Android as its application type.
        GameHarness.type = Application.ApplicationType.Android;
        GameHarness.start();
        controller.start().resume().visible();
        return start;
    }

    /** Runs what the SDK stand-ins answered on the main thread. */
    static void answer() {
        // Runs the callbacks queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
