/*
 * Archery is won by 20 taps spaced 8 frames apart. After a replay, a second arrow fired 179 frames
 * after the first must hit an arrow already in the target and lose.
 */
package extend.relax.ui.game;

import static org.junit.Assert.*;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class ArcheryTest {
    @Test
    public void twentyArrowsWinAnArrowOnAnotherLoses() {
        Archery game = GameRound.open(Archery.class);
        for (int i = 0; i < 20; i++) {
            GameHarness.tap(game.findActor("touch"));
            GameHarness.frames(8);
        }
        assertEquals(3, GameRound.result());

        GameRound.replay();
        GameHarness.tap(game.findActor("touch"));
        GameHarness.frames(179);
        GameHarness.tap(game.findActor("touch"));
        GameHarness.frames(10);
        assertEquals(-1, GameRound.result());
    }
}
