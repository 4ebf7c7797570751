/*
 * Ties the bar knot inside the zone and expects 3, a visible knife and one child left in the first
 * group under "dui". After a replay, a knot outside the zone should give -1.
 */
package extend.relax.ui.game.bar;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Group;

import org.junit.Test;

import testutil.GameRound;

public class ThighCutTest {
    @Test
    public void knotInTheZoneCutsTheRowsOutsideLoses() {
        ThighCut game = GameRound.open(ThighCut.class);
        GameRound.knot(game, game.grBar, true);
        assertEquals(3, GameRound.result());
        assertTrue(game.knife.isVisible());
        // "dui" is searched as a Group, and its first child must hold exactly one actor.
        assertEquals(1, ((Group) ((Group) game.findActor("dui")).getChild(0)).getChildren().size);

        GameRound.replay();
        GameRound.knot(game, game.grBar, false);
        assertEquals(-1, GameRound.result());
    }
}
