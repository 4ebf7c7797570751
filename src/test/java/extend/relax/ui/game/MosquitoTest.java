/*
 * Swats the mosquito by pressing at its group's position. Twenty swats on it should give 3 and
 * show "dead". A swat 100 units aside should leave countSmash at 0 and end by timeout with -1.
 */
package extend.relax.ui.game;

import static org.junit.Assert.*;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class MosquitoTest {
    /** Taps the stage dx beside the flying mosquito. */
    static void swat(Mosquito game, float dx) {
        // getX() and getY() with no alignment give the group's bottom-left corner, so the press
        // lands there, shifted by dx.
        GameHarness.press(game.grMosquito.getX() + dx, game.grMosquito.getY());
        GameHarness.release();
        GameHarness.frames(1);
    }

    @Test
    public void twentySwatsOnItWinMissesTimeOut() {
        Mosquito game = GameRound.open(Mosquito.class);
        assertNotNull(game.spine.getSkeleton());
        for (int i = 0; i < 20; i++) swat(game, 0);
        assertEquals(3, GameRound.result());
        assertTrue(game.grMosquito.findActor("dead").isVisible());

        GameRound.replay();
        // 100 units to the right of that corner, the test expects no smash.
        swat(game, 100);
        assertEquals(0, game.countSmash);
        GameRound.timeOut();
        assertEquals(-1, GameRound.result());
    }
}
