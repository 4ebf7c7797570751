/*
 * A hit in the TeddyBear round must win, lift the bear 500 above its start and leave the first
 * child of move at -30 degrees; a miss must lose.
 */
package extend.relax.ui.game.move;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Group;

import org.junit.Test;

import testutil.GameRound;

public class TeddyBearTest {
    @Test
    public void clawOnTheBearLiftsItAMissLoses() {
        TeddyBear game = GameRound.open(TeddyBear.class);
        // Read before aiming, since a win moves the bear.
        float bearY = game.findActor("bear").getY();
        GameRound.aim(game, true);
        assertEquals(3, GameRound.result());
        assertEquals(bearY + 500, game.findActor("bear").getY(), 0.5f);
        assertEquals(-30, ((Group) game.findActor("move")).getChild(0).getRotation(), 0.01f);

        GameRound.replay();
        GameRound.aim(game, false);
        assertEquals(-1, GameRound.result());
    }
}
