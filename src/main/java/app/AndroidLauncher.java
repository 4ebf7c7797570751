package app;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import app.ads.AndroidStart;
import config.AdConfig;
import game.core.init.MainGame;

/**
 * The Android start: the same game as the desktop one, in a layout that also holds the banner,
 * with the ads, the platform bridge and the update check that AndroidStart sets up.
 */
public class AndroidLauncher extends AndroidApplication {
    AndroidStart start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // initializeForView gives the game view that AndroidStart puts under the banner. start
        // must exist before the lifecycle calls below use it.
        start = new AndroidStart(this, initializeForView(new MainGame(), config), new AdConfig());
        setContentView(start.root);
    }

    @Override
    protected void onPause() {
        // Ads pause before the activity does, and resume only after it has.
        start.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        start.resume();
    }

    @Override
    protected void onDestroy() {
        // Pending polls and ads are torn down before the activity's own destroy.
        start.destroy();
        super.onDestroy();
    }
}
