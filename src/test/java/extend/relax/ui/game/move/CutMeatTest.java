/*
 * A winning cut must remove the actor named cutmeat_meat; after a replay a missed cut must lose
 * and leave that actor in the scene.
 */
package extend.relax.ui.game.move;

import static org.junit.Assert.*;

import org.junit.Test;

import testutil.GameRound;

public class CutMeatTest {
    @Test
    public void aCutAcrossTheMeatWinsAndSplitsItAMissLoses() {
        CutMeat game = GameRound.open(CutMeat.class);
        GameRound.aim(game, true);
        assertEquals(3, GameRound.result());
        assertNull(game.findActor("cutmeat_meat"));

        // The replay has to bring the meat back, because the first round removed it.
        GameRound.replay();
        GameRound.aim(game, false);
        assertEquals(-1, GameRound.result());
        assertNotNull(game.findActor("cutmeat_meat"));
    }
}
