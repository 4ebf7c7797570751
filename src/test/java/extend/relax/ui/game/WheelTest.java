/*
 * Holds the screen for two lengths of time and checks the radial sprite's progress. 105 frames
 * should fill it to 1 and give 3, while 30 frames should leave it short and give -1.
 */
package extend.relax.ui.game;

import static org.junit.Assert.*;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class WheelTest {
    /** Holds the screen for the given frames, lets go and waits out the 2 s sweep. */
    static void hold(int frames) {
        // The press point (0, -300) is fixed. Only the number of frames held changes between the
        // runs.
        GameHarness.press(0, -300);
        GameHarness.frames(frames);
        GameHarness.release();
        GameHarness.frames(70);
    }

    @Test
    public void aLineAsLongAsTheRimWinsAShortOneLoses() {
        Wheel game = GameRound.open(Wheel.class);
        // 105 frames held, and progress must reach 1 within 0.001.
        hold(105);
        assertEquals(1, game.wheel.radialSpriteActor.progress, 0.001f);
        assertEquals(3, GameRound.result());

        GameRound.replay();
        hold(30);
        assertTrue(game.wheel.radialSpriteActor.progress < 1);
        assertEquals(-1, GameRound.result());
    }
}
