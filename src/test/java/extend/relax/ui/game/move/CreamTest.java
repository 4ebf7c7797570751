/*
 * Plays the Cream round twice: a hit must win with the second hand shown and the cream hidden, and
 * a miss must lose.
 */
package extend.relax.ui.game.move;

import static org.junit.Assert.*;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class CreamTest {
    @Test
    public void creamOnTheConeWinsAMissFallsAway() {
        Cream game = GameRound.open(Cream.class);
        GameRound.aim(game, true);
        assertEquals(3, GameRound.result());
        assertTrue(game.hand2.isVisible());
        assertFalse(game.cream.isVisible());

        GameRound.replay();
        GameRound.aim(game, false);
        assertEquals(-1, GameRound.result());
        // After a miss the cream keeps falling, so five frames must carry it more than 40 below
        // this height.
        float y = game.cream.getY();
        GameHarness.frames(5);
        assertTrue(game.cream.getY() < y - 40);
    }
}
