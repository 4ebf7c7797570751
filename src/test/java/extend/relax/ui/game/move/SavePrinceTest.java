/*
 * Shoots arrows under the SavePrince prince, timed by his physics velocity; shots as he stops
 * rising carry him up to a win and a heart, while one shot at high upward speed loses.
 */
package extend.relax.ui.game.move;

import static org.junit.Assert.*;

import org.junit.Test;

import game.core.util.GUI;

import testutil.GameHarness;
import testutil.GameRound;

public class SavePrinceTest {
    /** Waits until the prince's upward speed is at most the given one, then shoots an arrow under him. */
    static void shootAt(SavePrince game, float speed) {
        // Waits, at most 60 frames, for the vertical speed to fall into the band above speed - 100
        // up to speed; with speed 0 that is the top of a rise.
        for (int i = 0; i < 60 && !(game.physicAction.velocity.y <= speed && game.physicAction.velocity.y > speed - 100); i++)
            GameHarness.frames(1);
        GameHarness.tap(game.findActor("touch"));
        GameHarness.frames(8);
    }

    @Test
    public void arrowsShotUnderTheRisingPrinceCarryHimUpOneShotIntoHimLoses() {
        SavePrince game = GameRound.open(SavePrince.class);
        float highest = -1000;
        // At most 12 shots, and the loop stops as soon as the round ends.
        for (int i = 0; i < 12 && !game.end; i++) {
            shootAt(game, 0);
            // The prince's stage height is tracked across the shots so the assertion below can
            // check that the view kept him low on screen.
            highest = Math.max(highest, GUI.actorStagePos(game.prince).y);
        }
        assertTrue("the view follows him up, keeping him about the middle", highest < 50);
        assertEquals(3, GameRound.result());
        GameHarness.frames(20);
        assertTrue(game.heart.isVisible());

        GameRound.replay();
        // An arrow shot while he still rises at up to 700 must make the round lose.
        shootAt(game, 700);
        assertEquals(-1, GameRound.result());
    }
}
