/*
 * Drops the swinging Coke candy at chosen x positions; over the bottle at x 0 it must foam and
 * win, and at 2.5 it must lose.
 */
package extend.relax.ui.game.move;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class CokeTest {
    @After
    public void frameRate() {
        // delta is static, so the 1/60 step set below must not leak into the other tests.
        GameHarness.delta = 1 / 30f;
    }

    /** Drops the swinging candy when it is over x (m). */
    static void dropAt(Coke game, float x) {
        // Stops waiting after 300 frames, so the tap still comes even if the candy never gets
        // within 0.1 of x.
        for (int i = 0; i < 300 && Math.abs(game.candy.actor.getX(1) - x) > 0.1f; i++) GameHarness.frames(1);
        GameHarness.tap(game.findActor("touch"));
        GameHarness.frames(120);
    }

    @Test
    public void candyIntoTheMouthFoamsBesideTheBottleFallsAway() {
        GameHarness.delta = 1 / 60f;
        Coke game = GameRound.open(Coke.class);
        dropAt(game, 0);
        assertTrue(game.foam.isVisible());
        assertEquals(3, GameRound.result());

        GameRound.replay();
        dropAt(game, 2.5f);
        assertEquals(-1, GameRound.result());
    }
}
