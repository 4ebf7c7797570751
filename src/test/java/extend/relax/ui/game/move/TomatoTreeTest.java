/*
 * The tree starts hidden; a hit must detach hand1, win, show the tree and remove the actor named
 * land, while a miss after replay must lose.
 */
package extend.relax.ui.game.move;

import static org.junit.Assert.*;

import org.junit.Test;

import testutil.GameRound;

public class TomatoTreeTest {
    @Test
    public void seedInTheGroundGrowsTheTreeAMissLoses() {
        TomatoTree game = GameRound.open(TomatoTree.class);
        assertFalse(game.tree.isVisible());
        GameRound.aim(game, true);
        assertNull(game.hand1.getParent());
        assertEquals(3, GameRound.result());
        assertTrue(game.tree.isVisible());
        assertNull(game.findActor("land"));

        GameRound.replay();
        GameRound.aim(game, false);
        assertEquals(-1, GameRound.result());
    }
}
