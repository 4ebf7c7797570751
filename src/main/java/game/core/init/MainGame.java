package game.core.init;

import com.badlogic.gdx.Game;

import game.core.scene2d.GSound;

/**
 * The application: shows GScreen, which loads the assets and opens the menu. The launcher
 * installs the platform bridge (platform.ScreenCapture) before the backend starts this.
 */
public class MainGame extends Game {
    @Override
    public void create() {
        // GScreen loads the assets and then opens the menu.
        setScreen(new GScreen());
    }

    @Override
    public void pause() {
        super.pause();
        // Music pauses and resumes with the application.
        GSound.pauseMusic();
    }

    @Override
    public void resume() {
        super.resume();
        GSound.resumeMusic();
    }

    @Override
    public void dispose() {
        super.dispose();
        // Game.dispose only hides the current screen, so GScreen is disposed here.
        GScreen.get().dispose();
    }
}
