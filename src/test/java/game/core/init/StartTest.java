/*
 * Builds the menu once for the whole class and checks it from the player's side. It covers one
 * button for each key of MenuUI.mapGame plus Slice_1, a game without its scene leaving the menu in
 * place, the sound toggle changing its icon and saved setting, and the rate popup reaching the
 * store through ScreenCapture. All tests share that one menu, so the sound and rate tests put the
 * setting and the popup back.
 */
package game.core.init;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import desktop.DesktopScreenCapture;
import editor.object.ActorUtils;
import extend.relax.ui.GlobalVar;
import extend.relax.ui.MenuUI;
import extend.save.DataSave;
import extend.save.GameSetting;
import game.core.scene2d.UI;
import platform.ScreenCapture;
import testutil.GameHarness;

public class StartTest {
    @BeforeClass
    public static void start() {
        GameHarness.menu();
    }

    @Test
    public void startShowsTheMenuWithAButtonPerGame() {
        assertTrue(UI.uiGroup.getChild(0) instanceof MenuUI);
        Group grGame = GameHarness.find("grGame");
        // Each key of mapGame must have a button with the same name in grGame, and the failure
        // message names the missing key.
        for (String name : MenuUI.mapGame.keys()) assertNotNull(name, grGame.findActor(name));
        assertNotNull(grGame.findActor("Slice_1"));
    }

    @Test
    public void aGameWithoutItsSceneLeavesTheMenuWorking() {
        MenuUI menu = (MenuUI) UI.uiGroup.getChild(0);
        GameHarness.tap(GameHarness.find("Tictactoe"));
        GameHarness.frames(5);
        // After five frames the same MenuUI must still be first in UI.uiGroup and still on a
        // stage.
        assertSame(menu, UI.uiGroup.getChild(0));
        assertNotNull(menu.getStage());
    }

    @Test
    public void soundButtonSwitchesItsIconAndTheSettingIsSaved() {
        Image button = GameHarness.find("bt_setting");
        boolean before = GameSetting.get().isSound;
        GameHarness.tap(button);
        assertEquals(!before, GameSetting.get().isSound);
        // The icon shows the new state: when sound was on before, the no-sound texture must now
        // show.
        assertEquals(before ? "05_No Sound_btn" : "04_Sound_btn", ActorUtils.getTextureName(button));
        // What a restart reads back.
        assertEquals(!before, DataSave.get("gameSetting", GameSetting.class).isSound);
        // The second tap restores the setting for the tests that share this menu.
        GameHarness.tap(button);
        assertEquals(before, GameSetting.get().isSound);
    }

    @Test
    public void rateOpensThePopupAndItsStarsReachTheStore() {
        int[] opened = {0};
        ScreenCapture desktop = ScreenCapture.get();
        // Swaps in a desktop capture that only counts openRate calls; the one-element array lets
        // the anonymous class change the count.
        ScreenCapture.set(new DesktopScreenCapture() {
            @Override
            public void openRate() {
                opened[0]++;
            }
        });
        try {
            GameHarness.tap(GameHarness.find("btRate"));
            GameHarness.frames(15);
            assertNotNull(GlobalVar.ratePopup.getStage());
            GameHarness.tap(GlobalVar.ratePopup.findActor("stars"));
            assertEquals(1, opened[0]);
        } finally {
            ScreenCapture.set(desktop);
            GameHarness.tap(GlobalVar.ratePopup.findActor("btX"));
            GameHarness.frames(15);
        }
        assertNull(GlobalVar.ratePopup.getStage());
    }
}
