/*
 * Stacks Hamburger layers by moving each swinging layer to a set offset from the one below and
 * tapping; offsets within 50 keep the stack and win, and a 60 offset loses.
 */
package extend.relax.ui.game.move;

import static org.junit.Assert.*;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class HamburgerTest {
    /** Drops the swinging layer when its centre stands dx from the layer below (or the plate's middle). */
    static void drop(Hamburger game, float dx) {
        int i = game.cur.getZIndex();
        // The z-index of cur counts the layers already placed, so child i - 1 is the layer just
        // below; the first layer is measured from x 0.
        float below = i == 0 ? 0 : game.hamburger.getChild(i - 1).getX(1);
        game.cur.setX(below + dx, 1);
        GameHarness.tap(game.findActor("touch"));
        GameHarness.frames(20);
    }

    @Test
    public void layersStackedWithin50WinAWideDropLoses() {
        Hamburger game = GameRound.open(Hamburger.class);
        // Offsets 40, 40 and -40 each stay within 50 of the layer below, so three layers win; in
        // the second round 0 then 60 loses on the second layer.
        drop(game, 40);
        drop(game, 40);
        drop(game, -40);
        assertEquals(3, GameRound.result());

        GameRound.replay();
        drop(game, 0);
        drop(game, 60);
        assertEquals(-1, GameRound.result());
    }
}
