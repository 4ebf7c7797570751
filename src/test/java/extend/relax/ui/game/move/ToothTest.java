/*
 * Runs the Tooth round twice through GameRound: a stop inside the zone must give 3, and one beside
 * it must give -1.
 */
package extend.relax.ui.game.move;

import static org.junit.Assert.*;

import org.junit.Test;

import testutil.GameRound;

public class ToothTest {
    @Test
    public void stoppedInsideTheZoneWinsBesideItLoses() {
        Tooth game = GameRound.open(Tooth.class);
        GameRound.aim(game, true);
        assertEquals(3, GameRound.result());

        GameRound.replay();
        GameRound.aim(game, false);
        assertEquals(-1, GameRound.result());
    }
}
