/*
 * Plays AnimalSpin through both outcomes and on to navigation. A tap with the animal at 350
 * degrees wins three stars, and each star image must sit exactly over its slot. A tap at 90
 * degrees loses. Replay restarts the round after each outcome, Next opens the next random game,
 * and Home goes back to the menu.
 */
package extend.relax.ui.game;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import org.junit.Test;

import editor.object.ActorUtils;
import extend.relax.ui.MenuUI;
import extend.relax.ui.popup.WinPopup;
import game.core.scene2d.UI;
import game.core.util.GUI;
import testutil.GameHarness;
import testutil.GameRound;

public class AnimalSpinTest {
    @Test
    public void tapUprightWinsTapAskewLosesThenNextAndHome() {
        AnimalSpin game = GameRound.open(AnimalSpin.class);
        Actor spin = game.findActor("spin");
        // Clearing the spin actions stops the turning, so the rotation set next is the one the tap
        // is judged on.
        spin.clearActions();
        spin.setRotation(350);
        GameHarness.tap(game.findActor("touch"));
        GameHarness.frames(30);
        WinPopup win = GameRound.winPopup();
        assertNotNull(win.getStage());
        assertEquals(3, GameRound.stars(win));
        Group slots = win.findActor("stars");
        int[] star = {0};
        // Walks every actor in the popup and pairs each star image, in the order met, with the
        // next child of the stars group, comparing their stage positions.
        ActorUtils.traverseActor(win, actor -> {
            if (actor instanceof Image && "05_Star".equals(ActorUtils.getTextureName((Image) actor)))
                assertEquals("each star over its slot", GUI.actorStagePos(slots.getChild(star[0]++)), GUI.actorStagePos(actor));
        });

        GameHarness.tap(win.findActor("bt_replay"));
        GameHarness.frames(15);
        assertFalse(game.end);
        spin.clearActions();
        spin.setRotation(90);
        GameHarness.tap(game.findActor("touch"));
        GameHarness.frames(30);
        assertNotNull(GameRound.losePopup().getStage());
        GameHarness.tap(GameRound.losePopup().findActor("bt_replay"));
        GameHarness.frames(15);
        assertFalse(game.end);

        // Limiting randomGames to Archery makes the game that Next opens predictable.
        extend.relax.ui.toptop.ToptopGame.randomGames = new com.badlogic.gdx.utils.Array<>(new Class[] {Archery.class});
        GameHarness.tap(game.findActor("bt_next"));
        GameHarness.frames(60);
        assertTrue(extend.relax.ui.LoadableUI.currentGame instanceof Archery);

        // The Home button is searched for across the whole harness, because the current screen is
        // now Archery, not this game.
        GameHarness.tap(GameHarness.find("bt_home"));
        GameHarness.frames(60);
        assertTrue(UI.uiGroup.getChild(0) instanceof MenuUI);
    }
}
