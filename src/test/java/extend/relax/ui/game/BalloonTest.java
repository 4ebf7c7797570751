/*
 * Balloon is won by firing the blue arrow and then the red, each onto its own balloon. After a
 * replay, firing the red arrow first loses. shoot taps the named child of the arrow group and
 * waits 30 frames for the shot to land.
 */
package extend.relax.ui.game;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Group;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class BalloonTest {
    static void shoot(Balloon game, String arrow) {
        GameHarness.tap(((Group) game.findActor("arrow")).findActor(arrow));
        GameHarness.frames(30);
    }

    @Test
    public void eachArrowOnItsBalloonWinsAnotherBalloonLoses() {
        Balloon game = GameRound.open(Balloon.class);
        shoot(game, "blue");
        shoot(game, "red");
        assertEquals(3, GameRound.result());

        GameRound.replay();
        shoot(game, "red");
        assertEquals(-1, GameRound.result());
    }
}
