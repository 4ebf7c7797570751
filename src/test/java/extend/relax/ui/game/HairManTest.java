/*
 * Taps "touch" sixty times, three frames apart, and expects the label to read 60/60 and the result
 * 3. After a replay, two back-to-back taps should leave 1/60, and a timeout should give -1.
 */
package extend.relax.ui.game;

import static org.junit.Assert.*;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class HairManTest {
    @Test
    public void sixtyHairsWinAQuickSecondTapCancelsTheFirstTimerLoses() {
        HairMan game = GameRound.open(HairMan.class);
        for (int i = 0; i < 60; i++) {
            GameHarness.tap(game.findActor("touch"));
            GameHarness.frames(3);
        }
        assertEquals("Hair transplant\n60/60", game.lbDesc.getText().toString());
        assertEquals(3, GameRound.result());

        GameRound.replay();
        // The second tap comes with no frame after the first. After five frames the label is
        // expected to count just one hair.
        GameHarness.tap(game.findActor("touch"));
        GameHarness.tap(game.findActor("touch"));
        GameHarness.frames(5);
        assertEquals("Hair transplant\n1/60", game.lbDesc.getText().toString());
        GameRound.timeOut();
        assertEquals(-1, GameRound.result());
    }
}
