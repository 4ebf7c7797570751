/*
 * A hit in the WoodNail round must win and drive the nail 100 below its start; a miss must lose
 * and leave move rotated to 21 degrees.
 */
package extend.relax.ui.game.move;

import static org.junit.Assert.*;

import org.junit.Test;

import testutil.GameRound;

public class WoodNailTest {
    @Test
    public void hammerOnTheNailDrivesItAMissTiltsTheHammer() {
        WoodNail game = GameRound.open(WoodNail.class);
        // Read before aiming, because a win moves the nail.
        float nailY = game.findActor("nail").getY();
        GameRound.aim(game, true);
        assertEquals(3, GameRound.result());
        assertEquals(nailY - 100, game.findActor("nail").getY(), 0.5f);

        GameRound.replay();
        GameRound.aim(game, false);
        assertEquals(-1, GameRound.result());
        assertEquals(21, game.move.getRotation(), 0.5f);
    }
}
