package desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.Graphics;

import game.core.init.Config;
import game.core.init.MainGame;

import platform.ScreenCapture;

/**
 * Starts the game in a desktop window; run it from the assets folder.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        // Set before the game starts, since the application constructor runs it.
        ScreenCapture.set(new DesktopScreenCapture());
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Relax minigames");
        // The portrait of Config, scaled down to fit the screen.
        Graphics.DisplayMode mode = Lwjgl3ApplicationConfiguration.getDisplayMode();
        // Keeps the window within 90% of the screen height and never above Config size. E.g. a
        // 1080 screen with a HEIGHT of 1920 gives 972 / 1920 = 0.50625.
        float scale = Math.min(1f, 0.9f * mode.height / Config.HEIGHT);
        config.setWindowedMode(Math.round(Config.WIDTH * scale), Math.round(Config.HEIGHT * scale));
        // Runs the game loop and returns only when the window closes.
        new Lwjgl3Application(new MainGame(), config);
    }
}
