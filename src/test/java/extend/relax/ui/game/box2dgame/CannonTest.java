/*
 * Plays the cannon at 1/60 s a frame, reading the swing phase from one rock. A shot is fired only
 * when a simulated drop clears all four rocks, and at least 24 frames pass between shots. It
 * expects 30 or more hits, time left over and a positive result. After a replay the label reads
 * 0/30, and a timeout gives -1.
 */
package extend.relax.ui.game.box2dgame;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

import org.junit.After;
import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class CannonTest {
    @After
    public void frameRate() {
        GameHarness.delta = 1 / 30f;
    }

    /** A rock's x, in m, t s into its 2 s swing from x0 to far and back. */
    static float rockX(float x0, float far, float t) {
        // The phase wraps every 2 s. The first second moves linearly from x0 to far, the second
        // back. For example x0 4.25, far -4.25 gives 0 at both t 0.5 and t 1.5.
        t %= 2;
        return t < 1 ? x0 + (far - x0) * t : far + (x0 - far) * (t - 1);
    }

    /** Whether a ball let go now, t s into the rocks' swing, falls past all four rocks of the scene. */
    static boolean clear(float swing) {
        // Each row is {x0, y, far}. A drop at x 0 starting at y 5.25 falls as 5.25 - 5t², checked
        // every 0.005 s over 2 s. It is blocked when a rock is within 0.75 vertically and its
        // centre is within 0.95 of x 0.
        float[][] rocks = {{4.25f, 1.875f, -4.25f}, {5.625f, -3.125f, 0}, {-5.625f, -3.125f, 0}, {-4.25f, 1.875f, 4.25f}};
        for (float t = 0; t < 2; t += 0.005f) {
            float y = 5.25f - 5 * t * t;
            for (float[] r : rocks)
                if (Math.abs(y - r[1]) < 0.75f && Math.abs(rockX(r[0], r[2], swing + t)) < 0.95f) return false;
        }
        return true;
    }

    @Test
    public void shotsBetweenTheRocksIntoTheBasketWinTimerLoses() {
        GameHarness.delta = 1 / 60f;
        Cannon game = GameRound.open(Cannon.class);
        Actor rock = ((Group) game.worldScene.root.findActor("grRock")).getChild(0);
        float last = rock.getX(Align.center);
        int wait = 0;
        for (int i = 0; i < 30 * 60 && !game.end; i++) {
            GameHarness.frames(1);
            float x = rock.getX(Align.center);
            // A rock moving left is in the first second, (4.25 - x) / 8.5. A rock moving right is
            // in the second, 1 + (x + 4.25) / 8.5. For example x 0 moving left gives 0.5.
            float swing = x < last ? (4.25f - x) / 8.5f : 1 + (x + 4.25f) / 8.5f;
            last = x;
            // 24 frames at 1/60 s is 0.4 s, the least time between shots.
            if (++wait >= 24 && clear(swing)) {
                GameHarness.tap(game.findActor("touch"));
                wait = 0;
            }
        }
        assertTrue(game.count >= 30);
        assertTrue(game.remain > 0);
        assertTrue(GameRound.result() > 0);

        GameRound.replay();
        assertEquals("0/30", game.lbCount.getText().toString());
        GameRound.timeOut();
        assertEquals(-1, GameRound.result());
    }
}
