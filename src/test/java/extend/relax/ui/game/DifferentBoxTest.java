/*
 * Taps the box named "khac" in two levels and expects 3. After a replay it checks that play starts
 * again at level 0, where tapping "box0" gives -1.
 */
package extend.relax.ui.game;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Group;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class DifferentBoxTest {
    /**
     * The current level is the child of grLevel at index game.level. It is cast to Group so that
     * boxes can be found by name inside it.
     */
    static Group level(DifferentBox game) {
        return (Group) game.grLevel.getChild(game.level);
    }

    @Test
    public void theOddBoxInEachLevelWinsAnotherBoxLoses() {
        DifferentBox game = GameRound.open(DifferentBox.class);
        GameHarness.tap(level(game).findActor("khac"));
        // Twenty frames pass before the level index is read. After one correct tap it is expected
        // to be 1.
        GameHarness.frames(20);
        assertEquals(1, game.level);
        GameHarness.tap(level(game).findActor("khac"));
        GameHarness.frames(20);
        assertEquals(3, GameRound.result());

        GameRound.replay();
        assertEquals(0, game.level);
        GameHarness.tap(level(game).findActor("box0"));
        assertEquals(-1, GameRound.result());
    }
}
