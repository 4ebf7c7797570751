/*
 * Drives the cut game through one opened round twice: forty taps on "touch" should give forty cuts
 * and a result of 3, and thirty-nine taps then a wait should give -1.
 */
package extend.relax.ui.game;

import static org.junit.Assert.*;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class CircleCutTest {
    @Test
    public void fortyCutsInOneTurnWinTheTurnEndingLoses() {
        CircleCut game = GameRound.open(CircleCut.class);
        for (int i = 0; i < 40; i++) GameHarness.tap(game.findActor("touch"));
        assertEquals(40, game.grCut.getChildren().size);
        assertEquals(3, GameRound.result());

        GameRound.replay();
        for (int i = 0; i < 39; i++) GameHarness.tap(game.findActor("touch"));
        // 7 * 30 - 39 = 171 frames, so with the 39 taps the count reaches 210.
        GameHarness.frames(7 * 30 - 39);
        assertEquals(-1, GameRound.result());
    }
}
