/*
 * Aims the arrow on target and expects 3, a visible "smile" and visible stars. After a replay the
 * stars are hidden, and a miss should give -1 with "scare" visible.
 */
package extend.relax.ui.game.move;

import static org.junit.Assert.*;

import org.junit.Test;

import testutil.GameRound;

public class AppleBoyTest {
    @Test
    public void arrowOnTheAppleWinsAndSmilesBesideItLosesScared() {
        AppleBoy game = GameRound.open(AppleBoy.class);
        GameRound.aim(game, true);
        assertEquals(3, GameRound.result());
        assertTrue(game.face.findActor("smile").isVisible());
        assertTrue(game.stars.isVisible());

        GameRound.replay();
        // Stars shown in the winning round must be hidden again once the round is replayed.
        assertFalse(game.stars.isVisible());
        GameRound.aim(game, false);
        assertEquals(-1, GameRound.result());
        assertTrue(game.face.findActor("scare").isVisible());
    }
}
