package platform;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;

import game.core.util.Util;

/**
 * The bridge from the game to the platform it runs on (ads, analytics, store, screen capture).
 * The launcher installs one with set before the game starts; the static methods reach it.
 */
public abstract class ScreenCapture {
    /**
     * Null until set; every static method below reads it, so set must run first.
     */
    private static ScreenCapture instance;

    /** True until the first menu is shown after the start. */
    public boolean pending = true;
    /** Set when an ad was shown or clicked. */
    public Boolean adInteraction = Boolean.FALSE;
    /** Keeps the banner hidden whatever the screens ask. */
    public boolean hideBanner;

    public static ScreenCapture get() {
        return instance;
    }

    public static void set(ScreenCapture bridge) {
        instance = bridge;
    }

    public abstract boolean isAppOpenLoaded();

    public abstract boolean isAppOpenLoading();

    /** Whether an app-open ad is shown at start. */
    public abstract boolean isAppOpenEnabled();

    public abstract void openRate();

    /** Decodes image bytes as libGDX does on every platform. */
    public Pixmap decodePixmap(byte[] bytes, FileHandle file) {
        // The file handle is not used here.
        return new Pixmap(bytes, 0, bytes.length);
    }

    public Pixmap capture(int x, int y, int width, int height) {
        // Reads the current framebuffer, so it must run on the rendering thread; the caller owns
        // the returned pixmap and disposes it.
        return Pixmap.createFromFrameBuffer(x, y, width, height);
    }

    /**
     * Subclasses implement these; the game reaches them through the static methods below.
     */
    protected abstract void log(String event);

    protected abstract void showInterstitial();

    protected abstract void showBanner(boolean show);

    /** Shows the app-open ad, then calls back with whether it was shown. */
    protected abstract void showAppOpen(Util.Runnable<Boolean> done);

    protected abstract void showRewarded(Runnable onFail, Runnable onReward);

    /** A game button was pressed: an interstitial may be shown. */
    public static void onButtonClick() {
        // Whether an interstitial shows is up to the implementation.
        instance.showInterstitial();
    }

    /** Shows or hides the banner. */
    public static void setBannerVisible(boolean visible) {
        instance.showBanner(visible);
    }

    public static void showAppOpenAd(Util.Runnable<Boolean> done) {
        // The callback gets whether the ad was shown.
        instance.showAppOpen(done);
    }

    public static void logEvent(String event) {
        instance.log(event);
    }

    public static void showUnlockAd(Runnable onFail, Runnable onReward) {
        // onReward runs when the reward is earned, onFail when it is not.
        instance.showRewarded(onFail, onReward);
    }
}
