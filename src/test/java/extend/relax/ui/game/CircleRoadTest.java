/*
 * Plays the car game twice: six cars sent five frames apart should all stay and give 3, and after
 * a replay, two cars with no gap between them should give -1.
 */
package extend.relax.ui.game;

import static org.junit.Assert.*;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class CircleRoadTest {
    /** Sends a car, then waits the frames before the next tap. */
    static void send(CircleRoad game, int frames) {
        GameHarness.tap(game.findActor("touch"));
        GameHarness.frames(frames);
    }

    @Test
    public void sixSpacedCarsWinTwoAtOnceCrash() {
        CircleRoad game = GameRound.open(CircleRoad.class);
        // Five frames after each tap keep the cars apart; grCar is then expected to hold all six.
        for (int i = 0; i < 6; i++) send(game, 5);
        assertEquals(6, game.grCar.getChildren().size);
        assertEquals(3, GameRound.result());

        GameRound.replay();
        // Zero frames here, so the second car is sent right behind the first.
        send(game, 0);
        send(game, 10);
        assertEquals(-1, GameRound.result());
    }
}
