/*
 * CarPark is won when the cars drive in level order, entry 0 then entry 1, and lost when entry 1
 * drives first. drive finds the path whose group is the level child at the given index, taps that
 * path's car and waits 80 frames for it to finish moving.
 */
package extend.relax.ui.game;

import static org.junit.Assert.*;


import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class CarParkTest {
    /** Taps the car of the level's entry i and lets it drive. */
    static void drive(CarPark game, int entry) {
        // The loop checks every path in the map, so a car is tapped only if its group is the level
        // child at that index.
        for (CarPark.PathData data : game.mapPath.values())
            if (data.group == game.level.getChild(entry)) GameHarness.tap(data.carActor);
        GameHarness.frames(80);
    }

    @Test
    public void carsParkedInTurnWinACarInTheWayLoses() {
        CarPark game = GameRound.open(CarPark.class);
        drive(game, 0);
        assertEquals(1, game.moveCar);
        drive(game, 1);
        assertEquals(3, GameRound.result());

        GameRound.replay();
        // Driving entry 1 before entry 0 puts a car in the way, so the round loses.
        drive(game, 1);
        drive(game, 0);
        assertEquals(-1, GameRound.result());
    }
}
