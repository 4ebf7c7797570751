/*
 * A hit in the MilkTea round must sink the pearl to endPos at half opacity and win; after a replay
 * a miss must lose.
 */
package extend.relax.ui.game.move;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class MilkTeaTest {
    @Test
    public void pearlIntoTheCupSinksToTheBottomAMissLoses() {
        MilkTea game = GameRound.open(MilkTea.class);
        GameRound.aim(game, true);
        // Ten more frames let the pearl finish sinking before its centre is compared with the
        // centre of endPos, within 0.5.
        GameHarness.frames(10);
        Actor pearl = game.findActor("move"), end = game.findActor("endPos");
        assertEquals(end.getY(1), pearl.getY(1), 0.5f);
        assertEquals(0.5f, pearl.getColor().a, 0.01f);
        assertEquals(3, GameRound.result());

        GameRound.replay();
        GameRound.aim(game, false);
        assertEquals(-1, GameRound.result());
    }
}
