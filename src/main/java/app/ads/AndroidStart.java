package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.badlogic.gdx.Gdx;

import java.io.File;

import app.Paths;
import app.assetpack.LoadEvent;
import assetpack.AssetPackManager;
import assetpack.AssetPackState;
import config.AdConfig;
import extend.eventsystem.EventDispatcher;
import extend.eventsystem.EventType;
import platform.ScreenCapture;

/**
 * What the Android launcher sets up around the game view: the layout with the banner container
 * at the bottom, the ads and the platform bridge over them, the update check, and the asset-pack
 * state, sent to the game as ASSET_DOWNLOAD events until the pack is delivered.
 */
public class AndroidStart {
    public final Activity activity;
    public final FrameLayout root, bannerContainer;
    public final AdController ads = new AdController();
    public final AndroidScreenCapture bridge;
    public final AppUpdateHelper update;
    final Handler handler = new Handler(Looper.getMainLooper());

    public AndroidStart(Activity activity, View gameView, AdConfig config) {
        this.activity = activity;
        root = new FrameLayout(activity);
        // With a null view the layout still holds the banner container.
        if (gameView != null) root.addView(gameView);
        bannerContainer = new FrameLayout(activity);
        // Added after the game view, so the banner is drawn above it, at the bottom, full width.
        root.addView(bannerContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The pack folder: the app's files dir, then assetpacks, then the pack name. LoaderImp
        // looks there for assets delivered after install.
        Paths.assetDir = new File(new File(activity.getFilesDir(), "assetpacks"), AssetPackManager.packName).getAbsolutePath();
        // The orientation at creation is passed; later rotations are not passed here.
        ads.init(activity, config, bannerContainer, activity.getResources().getConfiguration().orientation);
        bridge = new AndroidScreenCapture(activity, ads);
        // From here on, the game's ScreenCapture calls reach this bridge.
        ScreenCapture.set(bridge);
        update = new AppUpdateHelper(activity);
        update.requestFlexibleUpdate();
        requestPack();
    }

    /** Asks for the pack's state and hands it to the game; while it downloads, asks again a second later. */
    void requestPack() {
        new AssetPackRequest(activity).pendingTask.addOnSuccessListener(state -> {
            LoadEvent event = new LoadEvent();
            event.name = state.name();
            event.status = state.status();
            event.percent = state.transferProgressPercentage();
            event.data = state.assetsPath();
            // Dispatched on the game thread, not on the thread this listener runs on.
            Gdx.app.postRunnable(() -> EventDispatcher.dispatch(EventType.ASSET_DOWNLOAD, event));
            // Status 2 is asked again a second later; any other status ends the polling. The last
            // event the game gets is the final state.
            if (state.status() == 2) handler.postDelayed(this::requestPack, 1000);
        });
    }

    public void pause() {
        ads.pause();
    }

    public void resume() {
        ads.resume();
        // Every resume asks for an immediate update, on top of the flexible one asked at start.
        update.requestImmediateUpdate();
    }

    public void destroy() {
        // Drops the pack polls still queued on the handler.
        handler.removeCallbacksAndMessages(null);
        ads.destroy();
    }
}
