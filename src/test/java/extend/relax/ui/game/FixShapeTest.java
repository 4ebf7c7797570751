/*
 * Turns named parts by dragging a finger in a circle around each part's origin. Turning part1 by
 * 90° should not end the round, and turning part2 by 135° as well should give 3. Turning only
 * part1 leaves a timeout, with -1.
 */
package extend.relax.ui.game;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class FixShapeTest {
    /** Turns a part by dragging a finger around its centre, 5 degrees a frame. */
    static void turn(FixShape game, String name, int degrees) {
        Actor part = game.findActor(name);
        // The circle's centre is the part's origin in stage coordinates. The press starts 80 units
        // to its right, at angle 0.
        Vector2 c = part.localToStageCoordinates(new Vector2(part.getOriginX(), part.getOriginY()));
        GameHarness.press(c.x + 80, c.y);
        // a runs 5, 10, … up to degrees, so 90 gives 18 moves. Each move is a point on the
        // radius-80 circle, with one frame after it. A value that is not a multiple of 5 stops at
        // the multiple below it.
        for (int a = 5; a <= degrees; a += 5) {
            GameHarness.dragTo(c.x + 80 * MathUtils.cosDeg(a), c.y + 80 * MathUtils.sinDeg(a));
            GameHarness.frames(1);
        }
        GameHarness.release();
        GameHarness.frames(1);
    }

    @Test
    public void everyPartTurnedBackWinsOnePartLeftTimesOut() {
        FixShape game = GameRound.open(FixShape.class);
        turn(game, "part1", 90);
        assertFalse(game.end);
        turn(game, "part2", 135);
        assertEquals(3, GameRound.result());

        GameRound.replay();
        turn(game, "part1", 90);
        GameRound.timeOut();
        assertEquals(-1, GameRound.result());
    }
}
