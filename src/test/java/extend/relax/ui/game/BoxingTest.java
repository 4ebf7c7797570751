/*
 * Boxing adds 100 per punch, so 59 taps read Score 5900 and the sixtieth tap wins. A replay resets
 * the score to 0, and letting the timer run out loses.
 */
package extend.relax.ui.game;

import static org.junit.Assert.*;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class BoxingTest {
    @Test
    public void sixtyPunchesWinTimerLoses() {
        Boxing game = GameRound.open(Boxing.class);
        for (int i = 0; i < 59; i++) GameHarness.tap(game.findActor("touch"));
        assertEquals("Score 5900", game.lbScore.getText().toString());
        GameHarness.tap(game.findActor("touch"));
        assertEquals(3, GameRound.result());

        GameRound.replay();
        assertEquals("Score 0", game.lbScore.getText().toString());
        GameRound.timeOut();
        assertEquals(-1, GameRound.result());
    }
}
