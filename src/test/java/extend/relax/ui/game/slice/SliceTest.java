/*
 * Opens the second Slice level from the menu and checks that it shows the cucumber item; a tap
 * every frame must reach countWin cuts and a positive result, while idling after a replay loses.
 */
package extend.relax.ui.game.slice;

import static org.junit.Assert.*;

import org.junit.Test;

import editor.object.ActorUtils;
import testutil.GameHarness;
import testutil.GameRound;

public class SliceTest {
    @Test
    public void enoughCutsWinTheKnifeReachingTheEndLoses() {
        GameHarness.menu();
        com.badlogic.gdx.scenes.scene2d.ui.ScrollPane scroll = GameHarness.find("scroll");
        com.badlogic.gdx.scenes.scene2d.Actor button = GameHarness.find("Slice_2");
        // The button can lie outside the visible scroll area; updateVisualScroll applies the
        // scroll at once, so two frames are enough before the tap.
        scroll.scrollTo(button.getX(), button.getY(), button.getWidth(), button.getHeight());
        scroll.updateVisualScroll();
        GameHarness.frames(2);
        GameHarness.tap(button);
        GameHarness.frames(60);
        Slice game = (Slice) extend.relax.ui.LoadableUI.currentGame;
        assertEquals("slice_cucumber", ActorUtils.getTextureName((com.badlogic.gdx.scenes.scene2d.ui.Image) game.item));
        // At most 600 frames, 20 seconds at a 1/30 step, with one tap per frame until the round
        // ends.
        for (int i = 0; i < 30 * 20 && !game.end; i++) {
            GameHarness.tap(game.findActor("touch"));
            GameHarness.frames(1);
        }
        assertEquals(game.countWin, game.countCut);
        assertTrue(GameRound.result() > 0);

        GameRound.replay();
        assertEquals(0, game.countCut);
        // With no taps for 600 frames the knife reaches the end and the round must be lost.
        GameHarness.frames(20 * 30);
        assertEquals(-1, GameRound.result());
    }
}
