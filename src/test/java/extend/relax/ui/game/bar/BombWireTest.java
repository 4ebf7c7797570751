/*
 * Cuts wires by placing the cutter over each wire's "bombwire_box" and tapping. Three centred cuts
 * should give 3 and show "res". After a replay, one centred cut should leave the cutter at y 0,
 * and a cut 200 units off should give -1 and show lose.
 */
package extend.relax.ui.game.bar;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class BombWireTest {
    /** Cuts the current wire with the cutter dx from the middle of its cut zone. */
    static void cut(BombWire game, float dx) {
        Actor box = game.currentWire.findActor("bombwire_box");
        // Align value 1 is centre, so the cutter's centre x is put on the box's centre x plus dx.
        game.move.setX(box.getX(1) + dx, 1);
        GameHarness.tap(game.findActor("touch"));
    }

    @Test
    public void everyWireCutInItsZoneWinsACutOutsideExplodes() {
        BombWire game = GameRound.open(BombWire.class);
        for (int i = 0; i < 3; i++) cut(game, 0);
        assertEquals(3, GameRound.result());
        assertTrue(game.currentWire.findActor("res").isVisible());

        GameRound.replay();
        cut(game, 0);
        // After a centred cut, the cutter's centre y is expected to be 0, within 0.01.
        assertEquals(0, game.move.getY(1), 0.01f);
        cut(game, 200);
        assertEquals(-1, GameRound.result());
        assertTrue(game.lose.isVisible());
    }
}
