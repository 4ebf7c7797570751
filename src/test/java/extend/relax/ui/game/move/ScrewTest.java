package extend.relax.ui.game.move;

import static org.junit.Assert.*;

import org.junit.Test;

import testutil.GameRound;

public class ScrewTest {
    @Test
    public void stoppedInsideTheZoneWinsBesideItLoses() {
        Screw game = GameRound.open(Screw.class);
        // aim(true) stops inside the zone for a win of 3; aim(false) stops beside it for -1 after
        // replay.
        GameRound.aim(game, true);
        assertEquals(3, GameRound.result());

        GameRound.replay();
        GameRound.aim(game, false);
        assertEquals(-1, GameRound.result());
    }
}
