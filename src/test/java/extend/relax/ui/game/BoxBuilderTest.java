/*
 * BoxBuilder is won by stacking 15 boxes that overlap the one below, and lost by dropping a box
 * far off the stack. drop places the swinging box at a chosen offset before tapping.
 */
package extend.relax.ui.game;

import static org.junit.Assert.*;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class BoxBuilderTest {
    /** Drops the swaying box when it stands dx from the box below. */
    static void drop(BoxBuilder game, float dx) {
        // The first box has none below it, so it drops where it stands; each later box is first
        // moved to dx from the last one.
        if (game.grBox.getChildren().size > 1) game.curBox.setX(game.lastBox().getX() + dx);
        GameHarness.tap(game.findActor("touch"));
    }

    @Test
    public void fifteenOverlappingBoxesWinAMissLoses() {
        BoxBuilder game = GameRound.open(BoxBuilder.class);
        drop(game, 0);
        drop(game, 40);
        // Dropped 40 off, the second box must be cut down to 160 wide, keeping only the
        // overlapping part.
        assertEquals(160, game.lastBox().getWidth(), 1);
        for (int i = 2; i < 15; i++) drop(game, 0);
        assertEquals(3, GameRound.result());

        GameRound.replay();
        drop(game, 0);
        // A 250 offset misses the box below, and the round loses.
        drop(game, 250);
        assertEquals(-1, GameRound.result());
    }
}
