/*
 * Turning the sound off with the menu button must empty GSound's list of looping effects.
 */
package game.core.scene2d;

import static org.junit.Assert.*;

import org.junit.Test;

import extend.save.GameSetting;
import testutil.GameHarness;

public class GSoundTest {
    @Test
    public void theSoundButtonStopsTheLoopingEffectsItSilences() {
        GameHarness.menu();
        // Sound must be on first so that the engine loop starts; the last tap turns it back on.
        if (!GameSetting.get().isSound) GameHarness.tap(GameHarness.find("bt_setting"));
        GSound.playEffect("engine", true);
        assertFalse(GSound.loopSounds.isEmpty());
        GameHarness.tap(GameHarness.find("bt_setting"));
        assertFalse(GameSetting.get().isSound);
        assertTrue("no effect loops on with the sound off", GSound.loopSounds.isEmpty());
        GameHarness.tap(GameHarness.find("bt_setting"));
    }
}
