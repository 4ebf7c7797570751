/*
 * Covers three SaveCat outcomes: spraying level with the fuse end wins, spraying 300 above it
 * loses, and never spraying loses once the fuse burns out.
 */
package extend.relax.ui.game.move;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class SaveCatTest {
    /** Sprays when the hero stands dy from the burning fuse end. */
    static void spray(SaveCat game, float dy) {
        Actor hero = game.findActor("cathero"), bomb = game.findActor("firebomb");
        // Clearing the hero's actions stops its own movement, so the height set next still holds
        // when the tap lands.
        hero.clearActions();
        hero.setY(bomb.getY(1) + dy);
        GameHarness.tap(game.findActor("touch"));
    }

    @Test
    public void sprayOnTheFuseWinsAMissOrTheBurntFuseLoses() {
        SaveCat game = GameRound.open(SaveCat.class);
        spray(game, 0);
        assertEquals(3, GameRound.result());

        GameRound.replay();
        spray(game, 300);
        assertEquals(-1, GameRound.result());

        GameRound.replay();
        // 120 frames, one second short of five at the default 1/30 step, must leave the round
        // open; 40 more frames must end it as a loss.
        GameHarness.frames(5 * 30 - 30);
        assertFalse(game.end);
        GameHarness.frames(40);
        assertEquals(-1, GameRound.result());
    }
}
