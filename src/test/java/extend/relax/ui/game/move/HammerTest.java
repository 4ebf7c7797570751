/*
 * A hit must win and leave the nail at the height of the actor named nailWin, within half a unit;
 * after a replay a miss must lose.
 */
package extend.relax.ui.game.move;

import static org.junit.Assert.*;

import org.junit.Test;

import testutil.GameRound;

public class HammerTest {
    @Test
    public void aBlowOnTheNailDrivesItInAMissLoses() {
        Hammer game = GameRound.open(Hammer.class);
        GameRound.aim(game, true);
        assertEquals(3, GameRound.result());
        assertEquals(game.findActor("nailWin").getY(), game.findActor("nail").getY(), 0.5f);

        GameRound.replay();
        GameRound.aim(game, false);
        assertEquals(-1, GameRound.result());
    }
}
