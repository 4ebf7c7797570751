/*
 * Taps the paint pieces "0", "1", "2" in that order and expects 3. After a replay, the order "1",
 * "0", "2" should give -1.
 */
package extend.relax.ui.game;

import static org.junit.Assert.*;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class PaintHouseTest {
    /**
     * Taps each named piece in grPaint in turn, with 20 frames after each tap.
     */
    static void paint(PaintHouse game, String... pieces) {
        for (String piece : pieces) {
            GameHarness.tap(game.grPaint.findActor(piece));
            GameHarness.frames(20);
        }
    }

    @Test
    public void piecesInNameOrderWinAnotherOrderLoses() {
        PaintHouse game = GameRound.open(PaintHouse.class);
        paint(game, "0", "1", "2");
        assertEquals(3, GameRound.result());

        GameRound.replay();
        paint(game, "1", "0", "2");
        assertEquals(-1, GameRound.result());
    }
}
