package extend.relax.ui.game;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

import extend.relax.ui.MenuUI;
import extend.relax.ui.popup.WinPopup;
import game.core.scene2d.UI;
import testutil.GameHarness;
import testutil.GameRound;

public class AnimalSpinTest {
    @Test
    public void tapUprightWinsTapAskewLosesThenNextAndHome() {
        AnimalSpin game = GameRound.open(AnimalSpin.class);
        Actor spin = game.findActor("spin");
        spin.clearActions();
        spin.setRotation(350);
        GameHarness.tap(game.findActor("touch"));
        GameHarness.frames(30);
        WinPopup win = GameRound.winPopup();
        assertNotNull(win.getStage());
        assertEquals(3, GameRound.stars(win));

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

        extend.relax.ui.toptop.ToptopGame.randomGames = new com.badlogic.gdx.utils.Array<>(new Class[] {Archery.class});
        GameHarness.tap(game.findActor("bt_next"));
        GameHarness.frames(60);
        assertTrue(extend.relax.ui.LoadableUI.currentGame instanceof Archery);

        GameHarness.tap(GameHarness.find("bt_home"));
        GameHarness.frames(60);
        assertTrue(UI.uiGroup.getChild(0) instanceof MenuUI);
    }
}
