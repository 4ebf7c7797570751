/*
 * Ties the bar knot inside the zone and expects 3, with the keeper's centre on the other side of 0
 * from the ball's. After a replay the ball sits at y -200, and a missed knot should give -1 with
 * the keeper within 0.5 of the ball.
 */
package extend.relax.ui.game.bar;

import static org.junit.Assert.*;

import org.junit.Test;

import testutil.GameRound;

public class SoccerTest {
    @Test
    public void knotInTheZoneScoresPastTheKeeperOutsideHeSaves() {
        Soccer game = GameRound.open(Soccer.class);
        GameRound.knot(game, game.grBar, true);
        assertEquals(3, GameRound.result());
        // The signs of the two centre x values are expected to be opposite.
        assertEquals(-Math.signum(game.ball.getX(1)), Math.signum(game.goalkeeper.getX(1)), 0);

        GameRound.replay();
        assertEquals(-200, game.ball.getY(1), 0.01f);
        GameRound.knot(game, game.grBar, false);
        assertEquals(-1, GameRound.result());
        assertEquals(game.ball.getX(1), game.goalkeeper.getX(1), 0.5f);
    }
}
