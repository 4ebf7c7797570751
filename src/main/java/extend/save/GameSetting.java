/*
 * Holds the sound, music, vibration, ball-texture and language settings as a lazily loaded
 * singleton stored under the key gameSetting. Every setter saves immediately through changeValue
 * and returns the instance for chaining. The toggle methods also dispatch SETTING_CHANGED, which
 * language, music and sound alone do not.
 */
package extend.save;

import extend.eventsystem.EventType;

import extend.eventsystem.EventDispatcher;

public class GameSetting extends DataSave {

    private static GameSetting instance;

    public int language;

    public boolean
        isSound         = true,
        isMusic         = true,
        isVibrate       = true,
        ballTexture     = true;

    public static GameSetting get() {
        if(instance == null)
            instance        = DataSave.get("gameSetting", GameSetting.class);
        return instance;
    }

    public GameSetting changeBallTexture() {
        // XOR with true flips the flag, so true becomes false and false becomes true.
        ballTexture     ^= true;

        EventDispatcher.dispatch(EventType.SETTING_CHANGED);
        return changeValue();
    }

    public void changeMusic() {
        music(!isMusic);

        EventDispatcher.dispatch(EventType.SETTING_CHANGED);
    }

    public void changeSound() {
        sound(!isSound);

        EventDispatcher.dispatch(EventType.SETTING_CHANGED);
    }

    /**
     * Saves and returns this, so each setter can end with return changeValue().
     */
    GameSetting changeValue() {
        save();
        return this;
    }

    public void changeVibrate() {
        isVibrate    = !isVibrate;

        EventDispatcher.dispatch(EventType.SETTING_CHANGED);
        changeValue();
    }

    public GameSetting language(int language) {
        this.language   = language;
        return changeValue();
    }

    public GameSetting music(boolean b) {
        isMusic = b;
        return changeValue();
    }

    public GameSetting sound(boolean b) {
        isSound = b;

        return changeValue();
    }
}
