/*
 * Jumps the chicken at 1/60 s a frame. Two 70-frame charges should land it near x 4.9 and then
 * give 3. After a replay, a 45-frame charge should give -1.
 */
package extend.relax.ui.game.box2dgame;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class ChickenJumpTest {
    @After
    public void frameRate() {
        GameHarness.delta = 1 / 30f;
    }

    /** Holds the screen for the given frames to charge, lets go and waits for the landing. */
    static void jump(ChickenJump game, int frames) {
        // The press point is fixed, so only the charge time, frames / 60 s, changes the jump. 120
        // frames after release is 2 s.
        GameHarness.press(0, 0);
        GameHarness.frames(frames);
        GameHarness.release();
        GameHarness.frames(120);
    }

    @Test
    public void fullJumpsReachTheFlagAShortOneFallsIn() {
        GameHarness.delta = 1 / 60f;
        ChickenJump game = GameRound.open(ChickenJump.class);
        jump(game, 70);
        assertFalse(game.end);
        // After one full jump the chicken's x is expected at 4.9, within 0.5.
        assertEquals(4.9f, game.chicken.getX(), 0.5f);
        jump(game, 70);
        assertEquals(3, GameRound.result());

        GameRound.replay();
        jump(game, 45);
        assertEquals(-1, GameRound.result());
    }
}
