/*
 * Traces dot paths with single drags. A path over every edge should leave five lines and give 3. A
 * short path should leave no lines, and then only a timeout ends the round, with -1.
 */
package extend.relax.ui.game;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class ConnectDotTest {
    /**
     * Each character of dots names one actor in game.dots; the actors found are passed to a single
     * drag, in order.
     */
    static void trace(ConnectDot game, String dots) {
        Actor[] path = new Actor[dots.length()];
        for (int i = 0; i < path.length; i++) path[i] = game.dots.findActor(dots.substring(i, i + 1));
        GameHarness.drag(path);
    }

    @Test
    public void everyEdgeInOneDragWinsALiftedDragResetsAndTimesOut() {
        ConnectDot game = GameRound.open(ConnectDot.class);
        // "0123020" makes six steps, and 0–2 and 2–0 are the same edge, so there are five edges
        // and the test expects five lines.
        trace(game, "0123020");
        assertEquals(5, game.currentLines.size);
        assertEquals(3, GameRound.result());

        GameRound.replay();
        trace(game, "012");
        assertEquals(0, game.currentLines.size);
        GameRound.timeOut();
        assertEquals(-1, GameRound.result());
    }
}
