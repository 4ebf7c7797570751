/*
 * Left untouched for 3 s, the tilted egg should show "break" and give -1. After a replay the hand
 * is pressed and, each frame for up to 11 s, dragged under the egg, which should give 3.
 */
package extend.relax.ui.game.box2dgame;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.Vector2;

import org.junit.After;
import org.junit.Test;

import extend.world.box2d.BodyComponent;
import extend.world.util.WorldCreator;
import testutil.GameHarness;
import testutil.GameRound;

public class HoldEggTest {
    @After
    public void frameRate() {
        GameHarness.delta = 1 / 30f;
    }

    /**
     * Looks up the named actor in the world scene and returns its body component through
     * WorldCreator.
     */
    static BodyComponent body(HoldEgg game, String name) {
        return WorldCreator.getBodyComponent(game.worldScene.root.findActor(name));
    }

    @Test
    public void leftAloneTheTiltedEggBreaksKeptUnderTheHandItWins() {
        GameHarness.delta = 1 / 60f;
        HoldEgg game = GameRound.open(HoldEgg.class);
        // 3 * 60 frames at 1/60 s is 3 s.
        GameHarness.frames(3 * 60);
        assertTrue(game.worldScene.root.findActor("break").isVisible());
        assertEquals(-1, GameRound.result());

        GameRound.replay();
        BodyComponent hand = body(game, "hand"), egg = body(game, "egg");
        // The press starts on the hand's own world position.
        Vector2 p = GameHarness.fromWorld(hand.getX(), hand.getY());
        GameHarness.press(p.x, p.y);
        // At most 11 * 60 = 660 frames, and the loop stops once game.end is set. The finger
        // follows the egg's x at the hand's own y, so the hand keeps its height and tracks the egg
        // sideways.
        for (int i = 0; i < 11 * 60 && !game.end; i++) {
            p = GameHarness.fromWorld(egg.getX(), hand.getY());
            GameHarness.dragTo(p.x, p.y);
            GameHarness.frames(1);
        }
        GameHarness.release();
        assertEquals(3, GameRound.result());
    }
}
