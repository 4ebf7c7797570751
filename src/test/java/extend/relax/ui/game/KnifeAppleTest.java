/*
 * Throws the knife at set wheel angles. At 168° it should give 3, even with an extra tap while the
 * knife is in flight. At 0° it should give -1. After a timeout and a replay, the wheel should
 * still turn 3° in one frame.
 */
package extend.relax.ui.game;

import static org.junit.Assert.*;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class KnifeAppleTest {
    /** Throws when the wheel stands at the given angle; it turns 3 degrees a frame. */
    static void throwAt(KnifeApple game, float rotation) {
        // Setting the rotation directly puts the wheel at a known angle before the tap.
        game.rotate.setRotation(rotation);
        GameHarness.tap(game.findActor("touch"));
    }

    @Test
    public void knifeOnTheAppleWinsOnTheWheelLosesAndReplaySpinsAtOneSpeed() {
        KnifeApple game = GameRound.open(KnifeApple.class);
        throwAt(game, 168);
        GameHarness.tap(game.findActor("touch"));
        assertEquals("a second tap while the knife flies changes nothing", 3, GameRound.result());

        GameRound.replay();
        throwAt(game, 0);
        assertEquals(-1, GameRound.result());

        GameRound.replay();
        GameRound.timeOut();
        GameRound.replay();
        // The wheel is expected to turn 3° in one frame, within 0.01.
        float before = game.rotate.getRotation();
        GameHarness.frames(1);
        assertEquals(3, game.rotate.getRotation() - before, 0.01f);
    }
}
