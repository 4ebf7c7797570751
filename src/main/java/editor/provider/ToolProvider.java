package editor.provider;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * What the scene runtime asks of the program it runs in: fonts, and the recording mode in which
 * the UI is hidden from captures.
 */
public abstract class ToolProvider {
    /**
     * One provider for the whole program; get returns null until set is called.
     */
    private static ToolProvider instance;
    /**
     * True while the screen is being recorded: buttons are then hidden from the capture.
     */
    public boolean recording;

    public static ToolProvider get() {
        return instance;
    }

    public static void set(ToolProvider provider) {
        instance = provider;
    }

    public abstract BitmapFont getFont(String name);

    public abstract void hideToRecord(Actor actor);

    public abstract void unhideToRecord(Actor actor);
}
