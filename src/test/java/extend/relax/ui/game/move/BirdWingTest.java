/*
 * Checks that the right wing mirrors the moving wing about the target. A wing aimed onto the body
 * should give 3, and after a replay a miss should give -1.
 */
package extend.relax.ui.game.move;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class BirdWingTest {
    @Test
    public void rightWingMirrorsTheLeftAndAWingOnTheBodyWins() {
        BirdWing game = GameRound.open(BirdWing.class);
        Actor move = game.findActor("move"), right = game.findActor("right"), target = game.findActor("target");
        GameHarness.frames(5);
        // The right wing's centre y should equal 2·target - move, within 0.5. For example, target
        // 100 and move 80 put it at 120.
        assertEquals(2 * target.getY(1) - move.getY(1), right.getY(1), 0.5f);
        GameRound.aim(game, true);
        assertEquals(3, GameRound.result());

        GameRound.replay();
        GameRound.aim(game, false);
        assertEquals(-1, GameRound.result());
    }
}
