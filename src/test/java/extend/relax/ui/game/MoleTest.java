/*
 * Taps raised moles frame by frame until the round ends or 600 frames pass, then expects four hits
 * and 3. After a replay, a timeout with no taps should leave count 0 and give -1.
 */
package extend.relax.ui.game;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

import testutil.GameHarness;
import testutil.GameRound;

public class MoleTest {
    @Test
    public void aMoleHitInEveryHoleWinsTimerLoses() {
        Mole game = GameRound.open(Mole.class);
        // At most 30 * 20 = 600 frames. The loop stops early once game.end is set.
        for (int i = 0; i < 30 * 20 && !game.end; i++) {
            for (Actor mole : game.grMole.getChildren())
                if (mole.getListeners().size > 0 && mole.getHeight() > 40) {
                    GameHarness.tap(mole);
                    break;
                }
            GameHarness.frames(1);
        }
        assertEquals(4, game.count);
        assertEquals(3, GameRound.result());

        GameRound.replay();
        GameRound.timeOut();
        assertEquals(0, game.count);
        assertEquals(-1, GameRound.result());
    }
}
