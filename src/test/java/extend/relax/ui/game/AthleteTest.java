/*
 * Athlete adds 100 per tap, so 99 taps read 9900kg and the hundredth tap wins. After a replay,
 * letting the timer run out loses.
 */
package extend.relax.ui.game;

import static org.junit.Assert.*;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class AthleteTest {
    @Test
    public void hundredLiftsWinTimerLoses() {
        Athlete game = GameRound.open(Athlete.class);
        for (int i = 0; i < 99; i++) GameHarness.tap(game.findActor("touch"));
        assertEquals("9900kg", game.lbCur.getText().toString());
        GameHarness.tap(game.findActor("touch"));
        assertEquals(3, GameRound.result());

        GameRound.replay();
        GameRound.timeOut();
        assertEquals(-1, GameRound.result());
    }
}
