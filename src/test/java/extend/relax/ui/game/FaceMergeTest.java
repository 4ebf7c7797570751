/*
 * Links faces between the left and right items. Three links between items of the same name should
 * give 3. After a replay the test checks that an item already linked takes no second link, then
 * expects a mismatched set to give -1.
 */
package extend.relax.ui.game;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Group;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class FaceMergeTest {
    /** Drags from the left item to the right item, from face to face. */
    static void link(FaceMerge game, String from, String to) {
        GameHarness.drag(((Group) game.left.findActor(from)).getChild(0), ((Group) game.right.findActor(to)).getChild(0));
    }

    @Test
    public void threeMatchingLinksWinAMismatchLoses() {
        FaceMerge game = GameRound.open(FaceMerge.class);
        link(game, "a", "a");
        link(game, "b", "b");
        link(game, "c", "c");
        assertEquals(3, GameRound.result());

        GameRound.replay();
        // "a" is linked to "b" here. The next two drags each reuse a linked item, "a" on the left
        // and then "b" on the right, so map should keep one entry.
        link(game, "a", "b");
        link(game, "a", "c");
        GameHarness.drag(((Group) game.right.findActor("b")).getChild(0), ((Group) game.left.findActor("c")).getChild(0));
        assertEquals("a linked item links no more, from either side", 1, game.map.size);
        // With "a"–"b" already in map, these add "b"–"a" and "c"–"c", and the round is expected to
        // give -1.
        link(game, "b", "a");
        link(game, "c", "c");
        assertEquals(-1, GameRound.result());
    }
}
