/*
 * Drags the egg along the world x axis and lets it fall, at 1/60 s a frame. Dropped at x 1.875 it
 * should show "broken" and give 3. Dropped at x -3.75 after a replay it should give -1. The scene
 * is expected to hold two wood pieces.
 */
package extend.relax.ui.game.box2dgame;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.Vector2;

import org.junit.After;
import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class DropEggTest {
    @After
    public void frameRate() {
        GameHarness.delta = 1 / 30f;
    }

    /** Drags the egg to x (m) and lets it fall. */
    static void drop(float x) {
        // GameHarness.fromWorld maps world metres to the points used for press and drag, so the
        // press starts at the world origin and the drag ends at (x, 0).
        Vector2 from = GameHarness.fromWorld(0, 0), to = GameHarness.fromWorld(x, 0);
        GameHarness.press(from.x, from.y);
        // One frame runs after the press and another after the drag, before the release. Then 120
        // frames (2 s at 1/60) let the egg fall.
        GameHarness.frames(1);
        GameHarness.dragTo(to.x, to.y);
        GameHarness.frames(1);
        GameHarness.release();
        GameHarness.frames(120);
    }

    @Test
    public void eggOverThePanBreaksInItBesideTheWoodFallsAway() {
        GameHarness.delta = 1 / 60f;
        DropEgg game = GameRound.open(DropEgg.class);
        assertEquals(2, ((com.badlogic.gdx.scenes.scene2d.Group) game.worldScene.root.findActor("grWood")).getChildren().size);
        drop(1.875f);
        assertTrue(game.worldScene.root.findActor("broken").isVisible());
        assertEquals(3, GameRound.result());

        GameRound.replay();
        drop(-3.75f);
        assertEquals(-1, GameRound.result());
    }
}
