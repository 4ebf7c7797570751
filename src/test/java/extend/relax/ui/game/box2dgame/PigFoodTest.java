/*
 * Stops the moving platform at chosen x values at 1/60 s a frame. Stopped at 0 it should come to
 * rest and give 3. Stopped at 2.9 after a replay it should give -1.
 */
package extend.relax.ui.game.box2dgame;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class PigFoodTest {
    @After
    public void frameRate() {
        GameHarness.delta = 1 / 30f;
    }

    /** Stops the moving platform when it passes x (m), which also pushes the food off. */
    static void stopAt(PigFood game, float x) {
        // Steps up to 300 frames until platform 1 is within 0.06 m of x. It taps even if it never
        // gets there, then runs 150 frames (2.5 s).
        for (int i = 0; i < 300 && Math.abs(game.plats.get(1).getX() - x) > 0.06f; i++) GameHarness.frames(1);
        GameHarness.tap(game.findActor("touch"));
        GameHarness.frames(150);
    }

    @Test
    public void platformStoppedUnderTheFoodFeedsThePigElsewhereItFalls() {
        GameHarness.delta = 1 / 60f;
        PigFood game = GameRound.open(PigFood.class);
        stopAt(game, 0);
        // After the stop, platform 1's x velocity is expected to be exactly 0.
        assertEquals(0, game.plats.get(1).velocity().x, 0);
        assertEquals(3, GameRound.result());

        GameRound.replay();
        stopAt(game, 2.9f);
        assertEquals(-1, GameRound.result());
    }
}
