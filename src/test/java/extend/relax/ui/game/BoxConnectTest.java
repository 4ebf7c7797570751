/*
 * BoxConnect is won by dragging from start through every dot and finishing on end. Reaching end
 * before the remaining dots loses. connect looks up each named actor in the level group and drags
 * through them in the order given.
 */
package extend.relax.ui.game;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class BoxConnectTest {
    static void connect(BoxConnect game, String... dots) {
        Actor[] path = new Actor[dots.length];
        for (int i = 0; i < dots.length; i++) path[i] = game.grLevel.findActor(dots[i]);
        GameHarness.drag(path);
    }

    @Test
    public void everyDotEndingOnEndWinsADeadEndLoses() {
        BoxConnect game = GameRound.open(BoxConnect.class);
        connect(game, "start", "dot10", "dot20", "dot21", "no", "dot22", "dot12", "dot02", "end");
        assertEquals(3, GameRound.result());

        GameRound.replay();
        // Here end comes second, right after start, with the other dots still unvisited, so the
        // round loses.
        connect(game, "start", "end", "dot02", "dot12", "dot22", "dot21", "dot20", "dot10");
        assertEquals(-1, GameRound.result());
    }
}
