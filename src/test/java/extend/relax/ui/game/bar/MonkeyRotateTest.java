/*
 * Ties the bar knot inside the zone and expects 3, with the monkey turned from 0° to 45°. After a
 * replay, a knot outside the zone should give -1.
 */
package extend.relax.ui.game.bar;

import static org.junit.Assert.*;

import org.junit.Test;

import testutil.GameRound;

public class MonkeyRotateTest {
    @Test
    public void knotInTheZoneTurnsTheHeadBackOutsideLoses() {
        MonkeyRotate game = GameRound.open(MonkeyRotate.class);
        // Before any play the monkey's rotation is expected to be 0.
        assertEquals(0, game.monkeyRotate.getRotation(), 0.01f);
        GameRound.knot(game, game.grBar, true);
        assertEquals(3, GameRound.result());
        assertEquals(45, game.monkeyRotate.getRotation(), 0.01f);

        GameRound.replay();
        GameRound.knot(game, game.grBar, false);
        assertEquals(-1, GameRound.result());
    }
}
