/*
 * Fifty taps on "touch" plus 30 frames should bring monsterHP to 0 and give 3. After a replay with
 * no taps, the round should still be open after 570 frames and give -1 forty frames later.
 */
package extend.relax.ui.game;

import static org.junit.Assert.*;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class ShootMonsterTest {
    @Test
    public void fiftyHitsWinTheMonsterReachingTheTankLoses() {
        ShootMonster game = GameRound.open(ShootMonster.class);
        for (int i = 0; i < 50; i++) GameHarness.tap(game.findActor("touch"));
        GameHarness.frames(30);
        assertEquals(0, game.monsterHP);
        assertEquals(3, GameRound.result());

        GameRound.replay();
        // 20 * 30 - 30 = 570 frames, and with the 40 below the total is 610.
        GameHarness.frames(20 * 30 - 30);
        assertFalse(game.end);
        GameHarness.frames(40);
        assertEquals(-1, GameRound.result());
    }
}
