/*
 * Sends the level's two cars in turn and expects 3, with moveCar at 1 after the first. After a
 * replay, sending them in the other order should give -1.
 */
package extend.relax.ui.game;

import static org.junit.Assert.*;


import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class MoveCircleTest {
    /** Taps the car of the level's entry i and lets it drive. */
    static void drive(MoveCircle game, int entry) {
        // Looks in mapPath for the entry whose group is child entry of the level and taps that
        // car. The 80-frame wait runs even if nothing matched.
        for (MoveCircle.CarPath data : game.mapPath.values())
            if (data.group == game.level.getChild(entry)) GameHarness.tap(data.car);
        GameHarness.frames(80);
    }

    @Test
    public void circlesSentInTurnWinACircleInTheWayLoses() {
        MoveCircle game = GameRound.open(MoveCircle.class);
        drive(game, 0);
        assertEquals(1, game.moveCar);
        drive(game, 1);
        assertEquals(3, GameRound.result());

        GameRound.replay();
        drive(game, 1);
        drive(game, 0);
        assertEquals(-1, GameRound.result());
    }
}
