/*
 * Sets the Stomach cutter's centre height and taps; a cut at 0 must show the face and win, and a
 * cut at 150 must lose.
 */
package extend.relax.ui.game.move;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class StomachTest {
    /** Cuts when the cutter's centre stands at the given height. */
    static void cut(Stomach game, float y) {
        Actor cutter = game.findActor("move");
        cutter.setY(y, 1);
        GameHarness.tap(game.findActor("touch"));
        // 180 frames, six seconds at a 1/30 step, let the cut play out before the result is read.
        GameHarness.frames(6 * 30);
    }

    @Test
    public void aCutThatFeedsTheBoyWinsAnotherHeightLoses() {
        Stomach game = GameRound.open(Stomach.class);
        cut(game, 0);
        assertTrue(game.findActor("face").isVisible());
        assertEquals(3, GameRound.result());

        GameRound.replay();
        cut(game, 150);
        assertEquals(-1, GameRound.result());
    }
}
