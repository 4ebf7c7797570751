/*
 * Static sound manager: GameSetting's isSound and isMusic gate playback, and each toggle saves the
 * setting and dispatches SETTING_CHANGED. One Music track is held at a time, and its name is kept
 * so the track can restart when music is turned back on. Looping effects are tracked so muting can
 * stop them.
 */
package game.core.scene2d;

import com.badlogic.gdx.utils.ObjectSet;

import extend.eventsystem.EventType;
import extend.save.GameSetting;

import game.core.load.LoaderImp;

import extend.eventsystem.EventDispatcher;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class GSound {

	public static Music music;
	/**
	 * Name of the last track requested, used by the toggles to restart playback.
	 */
	public static String music_name = "";
	static float music_volume = 0.4f;
	/**
	 * Clips started with loop=true, kept so stopLoopSounds can stop them; because this is a set, a
	 * clip looped twice is held once.
	 */
	static ObjectSet<Sound> loopSounds = new ObjectSet<>();

	public static void changeEffectMute() {
		GameSetting.get().isSound = !GameSetting.get().isSound;
		GameSetting.get().save();
		if (!GameSetting.get().isSound) {
			stopLoopSounds();
		}
		EventDispatcher.dispatch(EventType.SETTING_CHANGED);
	}

	/** Toggles isMusic and stops or restarts the current music */
	public static void changeMusicMute() {
		GameSetting.get().isMusic = !GameSetting.get().isMusic;
		GameSetting.get().save();
		if (!GameSetting.get().isMusic) {
			stopMusic();
		} else {
			playMusic(music_name);
		}
		EventDispatcher.dispatch(EventType.SETTING_CHANGED);
	}

	public static void changeSound() {
		GameSetting.get().isSound = !GameSetting.get().isSound;
		// Music is forced to match the new effect state, so both end on or off together. For
		// example, isSound=true and isMusic=false become false and false.
		GameSetting.get().isMusic = GameSetting.get().isSound;
		GameSetting.get().save();
		if (!GameSetting.get().isMusic) {
			stopMusic();
			stopLoopSounds();
		} else {
			playMusic(music_name);
		}
		EventDispatcher.dispatch(EventType.SETTING_CHANGED);
	}

	public static void pauseMusic() {
		if (GameSetting.get().isMusic && music != null) {
			music.pause();
		}
	}

	public static long playEffect(String file_name) {
		return playEffect(file_name, 1.0f, false);
	}

	public static void playMusic(String music_name) {
		playMusic(music_name, music_volume);
	}

	public static void resumeMusic() {
		if (GameSetting.get().isMusic && music != null) {
			music.play();
		}
	}

	public static void setEffect(boolean isSound) {
		// The setting is saved only when the value actually changes.
		if (GameSetting.get().isSound != isSound) {
			GameSetting.get().isSound = isSound;
			GameSetting.get().save();
		}
		if (!GameSetting.get().isSound) {
			stopLoopSounds();
		}
	}

	/** Sets isMusic and stops the music when it is off */
	public static void setMusic(boolean isMusic) {
		if (GameSetting.get().isMusic != isMusic) {
			GameSetting.get().isMusic = isMusic;
			GameSetting.get().save();
		}
		if (!GameSetting.get().isMusic) {
			stopMusic();
		}
	}

	public static void stopEffect(String file_name) {
		try {
			// Exceptions are swallowed, so stopping an unknown or unloaded effect does nothing.
			LoaderImp.getSound(file_name).stop();
		} catch (Exception e) {}
	}

	public static void stopLoopSounds() {
		for (Sound sound : loopSounds) {
			// Sound.stop stops every playing instance of the clip.
			sound.stop();
		}
		loopSounds.clear();
	}

	public static void stopMusic() {
		if (music != null) {
			music.stop();
			// Clearing the field makes pauseMusic and resumeMusic skip until a new track is
			// played.
			music = null;
		}
	}

	public static long playEffect(String file_name, float vol) {
		return playEffect(file_name, vol, false);
	}

	public static void playMusic(String music_name, float vol) {
		// The previous track is stopped first so two tracks never overlap. The new track is loaded
		// and remembered even when music is off, and it plays only when isMusic is set.
		stopMusic();
		music = LoaderImp.getMusic(music_name);
		music.setLooping(true);
		music.setVolume(vol);
		if (GameSetting.get().isMusic) {
			music.play();
		}
		GSound.music_name = music_name;
	}

	public static long playEffect(String file_name, boolean loop) {
		if (!GameSetting.get().isSound) {
			return -1;
		}
		return playEffect(file_name, 1f, loop);
	}

	public static long playEffect(String file_name, float vol, boolean loop) {
		if (!GameSetting.get().isSound) {
			return -1;
		}
		Sound clip = LoaderImp.getSound(file_name);
		if (clip == null) {
			return -1;
		}
		// A non-looping clip plays once at the volume; only the looping branch tracks the clip.
		if (!loop) {
			clip.play(vol);
		} else {
			clip.loop(vol);
			loopSounds.add(clip);
		}
		// Every path returns -1; the id from play or loop is not returned.
		return -1;
	}
}
