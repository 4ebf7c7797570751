/*
 * Waits until the cups can be picked, then checks that tapping resCup gives 3 and tapping any
 * other cup gives -1. Before each pick the ball's centre is checked against resCup's.
 */
package extend.relax.ui.game;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class CupSwapTest {
    /** Waits out the swaps, until the cups take a pick. */
    static void watch(CupSwap game) {
        // Steps one frame at a time, at most 15 * 30 = 450 frames, and stops early once resCup has
        // a listener. The ball's centre x must then lie within 1 unit of resCup's.
        for (int i = 0; i < 30 * 15 && game.resCup.getListeners().size == 0; i++) GameHarness.frames(1);
        assertEquals(game.resCup.getX(1), game.ball.getX(1), 1);
    }

    @Test
    public void theCupOverTheBallWinsAnotherLoses() {
        CupSwap game = GameRound.open(CupSwap.class);
        watch(game);
        GameHarness.tap(game.resCup);
        assertEquals(3, GameRound.result());

        GameRound.replay();
        watch(game);
        // Taps only the first cup that is not resCup.
        for (Actor cup : game.grCup.getChildren()) if (cup != game.resCup) {
            GameHarness.tap(cup);
            break;
        }
        assertEquals(-1, GameRound.result());
    }
}
