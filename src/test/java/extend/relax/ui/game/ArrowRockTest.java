package extend.relax.ui.game;

import static org.junit.Assert.*;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class ArrowRockTest {
    /** Shoots when the ring stands at the given angle; it turns 2 degrees a frame. */
    static void shoot(ArrowRock game, float rotation) {
        game.findActor("spin").setRotation(rotation);
        GameHarness.tap(game.findActor("touch"));
        GameHarness.frames(30);
    }

    @Test
    public void throughTheGapWinsIntoTheRockLoses() {
        ArrowRock game = GameRound.open(ArrowRock.class);
        // At 338 degrees the arrow passes the gap. At 158, half a turn away, it strikes the rock.
        shoot(game, 338);
        assertEquals(3, GameRound.result());

        GameRound.replay();
        shoot(game, 158);
        assertEquals(-1, GameRound.result());
    }
}
