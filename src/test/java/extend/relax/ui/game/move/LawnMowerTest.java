/*
 * A hit on the grass must win and leave grass2 turned to -90 degrees, within half a degree; after
 * a replay a miss must lose.
 */
package extend.relax.ui.game.move;

import static org.junit.Assert.*;

import org.junit.Test;

import testutil.GameRound;

public class LawnMowerTest {
    @Test
    public void mowerOnTheGrassCutsItAMissLoses() {
        LawnMower game = GameRound.open(LawnMower.class);
        GameRound.aim(game, true);
        assertEquals(3, GameRound.result());
        assertEquals(-90, game.findActor("grass2").getRotation(), 0.5f);

        GameRound.replay();
        GameRound.aim(game, false);
        assertEquals(-1, GameRound.result());
    }
}
