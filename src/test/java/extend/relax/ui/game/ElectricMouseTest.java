/*
 * Drags each of the three plugs onto the matching grPlugged child and expects 3. A plug dropped on
 * "mouse1" should leave mapPlugged empty, so that round ends only by timeout, with -1.
 */
package extend.relax.ui.game;

import static org.junit.Assert.*;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class ElectricMouseTest {
    @Test
    public void eachPlugInASocketWinsAPlugDroppedAsideDoesNot() {
        ElectricMouse game = GameRound.open(ElectricMouse.class);
        // Plug i goes onto grPlugged child i, for i = 0, 1, 2.
        for (int i = 0; i < 3; i++) GameHarness.drag(game.grPlug.getChild(i), game.grPlugged.getChild(i));
        assertEquals(3, GameRound.result());

        GameRound.replay();
        assertEquals(0, game.mapPlugged.size);
        GameHarness.drag(game.grPlug.getChild(0), game.findActor("mouse1"));
        assertEquals(0, game.mapPlugged.size);
        GameRound.timeOut();
        assertEquals(-1, GameRound.result());
    }
}
