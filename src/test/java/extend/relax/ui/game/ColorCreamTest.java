/*
 * Throws the four fruits in different orders and expects 3 for one order and -1 for another. A
 * third run cuts one wait short and still expects 3, since the result is read only after the last
 * fruit.
 */
package extend.relax.ui.game;

import static org.junit.Assert.*;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class ColorCreamTest {
    /**
     * Taps each named fruit in grFruit in turn and waits 35 frames after each tap.
     */
    static void throwFruits(ColorCream game, String... fruits) {
        for (String fruit : fruits) {
            GameHarness.tap(game.grFruit.findActor(fruit));
            GameHarness.frames(35);
        }
    }

    @Test
    public void anOrderThatLeavesEachCreamItsColourWinsAnotherLoses() {
        ColorCream game = GameRound.open(ColorCream.class);
        throwFruits(game, "2", "1", "3", "0");
        assertEquals(3, GameRound.result());

        GameRound.replay();
        throwFruits(game, "0", "2", "1", "3");
        assertEquals(-1, GameRound.result());

        GameRound.replay();
        throwFruits(game, "2", "1");
        // Fruit "3" gets only 20 frames before fruit "0" is thrown, instead of 35.
        GameHarness.tap(game.grFruit.findActor("3"));
        GameHarness.frames(20);
        throwFruits(game, "0");
        assertEquals("judged once the last fruit has painted", 3, GameRound.result());
    }
}
