/*
 * Taps "touch" fifty times, three frames apart, and expects 3. After a replay it taps twice with
 * no frame between and expects count 49, then a timeout giving -1.
 */
package extend.relax.ui.game;

import static org.junit.Assert.*;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class GrillFishTest {
    @Test
    public void fiftyFlipsWinATapMidFlipIsIgnoredTimerLoses() {
        GrillFish game = GameRound.open(GrillFish.class);
        for (int i = 0; i < 50; i++) {
            GameHarness.tap(game.findActor("touch"));
            GameHarness.frames(3);
        }
        assertEquals(3, GameRound.result());

        GameRound.replay();
        GameHarness.tap(game.findActor("touch"));
        // No frames run between these two taps, yet count is expected to move by only one.
        GameHarness.tap(game.findActor("touch"));
        assertEquals(49, game.count);
        GameRound.timeOut();
        assertEquals(-1, GameRound.result());
    }
}
