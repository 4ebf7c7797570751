/*
 * Stops each LittleRed piece by placing cur at a chosen x and tapping; three stops within 40 of
 * the middle win, and one at 60 loses.
 */
package extend.relax.ui.game.move;

import static org.junit.Assert.*;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class LittleRedTest {
    static void stop(LittleRed game, float x) {
        game.cur.setX(x, 1);
        GameHarness.tap(game.findActor("touch"));
        GameHarness.frames(5);
    }

    @Test
    public void eachPieceStoppedInTheMiddleWinsAnOffPieceLoses() {
        LittleRed game = GameRound.open(LittleRed.class);
        stop(game, 40);
        // The piece stopped 40 off must still end centred at 0, within 0.01.
        assertEquals(0, game.move.getChild(0).getX(1), 0.01f);
        stop(game, -40);
        stop(game, 0);
        assertEquals(3, GameRound.result());

        GameRound.replay();
        stop(game, 60);
        assertEquals(-1, GameRound.result());
    }
}
