package testutil;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.*;
import static org.mockito.AdditionalAnswers.delegatesTo;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.ObjectMap;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.IntBuffer;
import java.nio.file.Files;

import desktop.DesktopScreenCapture;
import extend.world.util.WorldController;
import game.core.init.GStage;
import game.core.init.MainGame;
import game.core.scene2d.UI;
import platform.ScreenCapture;

/**
 * Runs the real game on the headless backend, with a GL stand-in, frame by frame.
 */
public class GameHarness {
    /**
     * Set by the first start and never cleared, so every later test shares this game and the
     * screen the last test left.
     */
    public static MainGame game;
    /** Seconds a frame lasts; box2d screens step their world 1/60 s a frame, as at the desktop's 60 fps. */
    public static float delta = 1 / 30f;
    /** The platform the game believes it runs on; Android tests set it before the start. */
    public static com.badlogic.gdx.Application.ApplicationType type = com.badlogic.gdx.Application.ApplicationType.HeadlessDesktop;
    static HeadlessApplication app;
    /**
     * One Preferences per name for the whole run, so every lookup of a name sees the same values.
     */
    static final ObjectMap<String, Preferences> preferences = new ObjectMap<>();
    static File prefsDir;

    /** Starts the game once per JVM (its statics live for the whole run) and shows the menu. */
    public static MainGame start() {
        if (game != null) return game;
        // The backend and the Gdx statics must exist before the game is made.
        boot();
        if (ScreenCapture.get() == null) ScreenCapture.set(new DesktopScreenCapture());
        game = new MainGame();
        game.create();
        // Matches the 720 by 1280 that the mocked Graphics in boot reports.
        game.resize(720, 1280);
        try { // the frame cap only makes the test wait: zero turns it off, as the screen allows
            java.lang.reflect.Field fps = game.core.init.GScreen.class.getDeclaredField("fps");
            fps.setAccessible(true);
            // The current screen must be a GScreen: any other makes setInt throw
            // IllegalArgumentException, which the catch does not take.
            fps.setInt(game.getScreen(), 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // 60 frames, 2 s at the default delta, let the menu come up before a test acts.
        frames(60);
        return game;
    }

    /** Brings up the backend (Gdx.app and the rest) the game will run on, as a launcher does before the game starts. */
    public static void boot() {
        if (app != null) return;
        try {
            prefsDir = Files.createTempDirectory("prefs").toFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // With -1 the backend never calls render itself, so frames alone moves the game on.
        config.updatesPerSecond = -1;
        app = new HeadlessApplication(new ApplicationAdapter() {}, config) {
            @Override
            public ApplicationType getType() {
                return type;
            }

            /** A new user's start: the settings live in a folder of this run's, not in the user's home where earlier runs saved theirs. */
            @Override
            public Preferences getPreferences(String name) {
                if (!preferences.containsKey(name)) preferences.put(name, new HeadlessPreferences(Gdx.files.absolute(prefsDir.getPath()).child(name)));
                return preferences.get(name);
            }
        };
        // Unstubbed GL calls do nothing and answer 0, false or null; stubOnly keeps Mockito from
        // recording the many calls a run makes.
        GL20 gl = mock(GL20.class, withSettings().stubOnly());
        // Non-zero ids, since GL answers 0 for a failed create.
        doReturn(1).when(gl).glCreateShader(anyInt());
        doReturn(1).when(gl).glCreateProgram();
        // Writes 1 into the status buffer, so every shader compiles and every program links.
        doAnswer(inv -> { inv.<IntBuffer>getArgument(2).put(0, 1); return null; })
                .when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
        doAnswer(inv -> { inv.<IntBuffer>getArgument(2).put(0, 1); return null; })
                .when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
        Gdx.gl = Gdx.gl20 = gl;
        // Unstubbed calls go to the Graphics read from Gdx.graphics at this point, so this must
        // follow the HeadlessApplication above.
        Graphics g = mock(Graphics.class, withSettings().defaultAnswer(delegatesTo(Gdx.graphics)).stubOnly());
        doReturn(720).when(g).getWidth();
        doReturn(1280).when(g).getHeight();
        doReturn(720).when(g).getBackBufferWidth();
        doReturn(1280).when(g).getBackBufferHeight();
        // An answer rather than a fixed value, so a change to delta holds from the next frame.
        doAnswer(inv -> delta).when(g).getDeltaTime();
        Gdx.graphics = g;
    }

    /** Starts the game if needed and comes back to the menu. */
    public static void menu() {
        start();
        if (!(UI.uiGroup.getChild(0) instanceof extend.relax.ui.MenuUI)) {
            extend.relax.ui.SceneAssetLoader.showUI(extend.relax.ui.MenuUI.class);
            frames(60);
        }
    }

    /** Runs n frames of delta s: posted runnables first, then the game's render. */
    public static void frames(int n) {
        for (int i = 0; i < n; i++) {
            // Runnables posted through Gdx.app run before the frame's render.
            app.executeRunnables();
            game.render();
        }
    }

    /**
     * Null if no actor under the UI stage's root has the name.
     */
    public static <T extends Actor> T find(String name) {
        return UI.uiGroup.getStage().getRoot().findActor(name);
    }

    static final Vector2 finger = new Vector2();

    /** Puts a finger down at a stage point; as the screen's input multiplexer, the world stage gets what the UI stage leaves. */
    public static void press(float x, float y) {
        Stage ui = GStage.get().getStage(), world = WorldController.get().worldStage;
        // Both stages get the screen point found through the UI stage's viewport.
        ui.stageToScreenCoordinates(finger.set(x, y));
        if (!ui.touchDown((int) finger.x, (int) finger.y, 0, 0)) world.touchDown((int) finger.x, (int) finger.y, 0, 0);
    }

    /** Moves the finger that is down to a stage point. */
    public static void dragTo(float x, float y) {
        Stage ui = GStage.get().getStage(), world = WorldController.get().worldStage;
        ui.stageToScreenCoordinates(finger.set(x, y));
        if (!ui.touchDragged((int) finger.x, (int) finger.y, 0)) world.touchDragged((int) finger.x, (int) finger.y, 0);
    }

    public static void release() {
        // Lifts where press or dragTo last set finger, offering the UI stage first as they do.
        if (!GStage.get().getStage().touchUp((int) finger.x, (int) finger.y, 0, 0))
            WorldController.get().worldStage.touchUp((int) finger.x, (int) finger.y, 0, 0);
    }

    /** The UI stage point over a world stage point. */
    public static Vector2 fromWorld(float x, float y) {
        Vector2 p = WorldController.get().worldStage.stageToScreenCoordinates(new Vector2(x, y));
        return GStage.get().getStage().screenToStageCoordinates(p);
    }

    static Vector2 centre(Actor actor) {
        return actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
    }

    /** Presses on the first actor's centre, drags through the others' centres a frame each, and lifts on the last. */
    public static void drag(Actor... path) {
        for (int i = 0; i < path.length; i++) {
            Vector2 p = centre(path[i]);
            if (i == 0) press(p.x, p.y);
            else dragTo(p.x, p.y);
            frames(1);
        }
        release();
        frames(1);
    }

    /** Taps the actor's centre as a finger would: down and up at the same screen point. */
    public static void tap(Actor actor) {
        Vector2 p = centre(actor);
        press(p.x, p.y);
        release();
        frames(1);
    }
}
