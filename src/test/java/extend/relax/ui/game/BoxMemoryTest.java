/*
 * BoxMemory flashes a sequence of bubbles, then takes taps. Tapping them in the flashed order
 * wins, and tapping out of order after a replay loses. watch waits out the flashing and then until
 * the first bubble accepts taps.
 */
package extend.relax.ui.game;

import static org.junit.Assert.*;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class BoxMemoryTest {
    /** Waits until the bubbles have flashed, one second each, and take taps. */
    static void watch(BoxMemory game) {
        // Each flash lasts 30 frames; right after them the first bubble must still have no
        // listener, so taps are not yet taken.
        GameHarness.frames(30 * game.randomActors.size);
        assertEquals(0, game.randomActors.get(0).getListeners().size);
        // Steps one frame at a time, up to 60, until the first bubble gains a listener.
        for (int i = 0; i < 60 && game.randomActors.get(0).getListeners().size == 0; i++) GameHarness.frames(1);
    }

    @Test
    public void tappingTheFlashedOrderWinsAnotherBubbleLoses() {
        BoxMemory game = GameRound.open(BoxMemory.class);
        watch(game);
        for (int i = 0; i < game.randomActors.size; i++) GameHarness.tap(game.randomActors.get(i));
        assertEquals(3, GameRound.result());

        GameRound.replay();
        watch(game);
        // Tapping the second bubble first breaks the order, so the round loses.
        GameHarness.tap(game.randomActors.get(1));
        assertEquals(-1, GameRound.result());
    }
}
