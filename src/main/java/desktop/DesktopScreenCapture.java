package desktop;

import com.badlogic.gdx.Gdx;

import game.core.util.Util;

import platform.ScreenCapture;

/**
 * The platform bridge on the desktop: no ads, so nothing is ever loading or loaded and the ad
 * callbacks answer at once.
 */
public class DesktopScreenCapture extends ScreenCapture {
    /**
     * The page that Rate opens in the browser.
     */
    public static String storeUrl = "https://play.google.com/store/apps";

    @Override
    public boolean isAppOpenLoaded() {
        return false;
    }

    @Override
    public boolean isAppOpenLoading() {
        return false;
    }

    @Override
    public boolean isAppOpenEnabled() {
        return false;
    }

    @Override
    public void openRate() {
        Gdx.net.openURI(storeUrl);
    }

    @Override
    protected void log(String event) {
        Gdx.app.log("event", event);
    }

    @Override
    protected void showInterstitial() {
    }

    @Override
    protected void showBanner(boolean show) {
    }

    @Override
    protected void showAppOpen(Util.Runnable<Boolean> done) {
        // Answers false at once on the calling thread, so callers go on as if no ad was shown.
        done.run(false);
    }

    @Override
    protected void showRewarded(Runnable onFail, Runnable onReward) {
        // There is no reward on the desktop: onFail always runs, at once.
        onFail.run();
    }
}
