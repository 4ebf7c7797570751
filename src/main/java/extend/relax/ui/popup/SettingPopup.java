/*
 * Settings popup with a language panel toggled by btLang, plus music and sound buttons whose icons
 * follow GameSetting. Taps only call GSound's mute toggles. The icons are redrawn once in load and
 * again on each SETTING_CHANGED event.
 */
package extend.relax.ui.popup;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

import extend.eventsystem.EventType;
import extend.save.GameSetting;

import game.core.scene2d.GActor;
import game.core.scene2d.GSound;

import extend.eventsystem.Event;
import extend.eventsystem.EventDispatcher;
import extend.eventsystem.EventListener;

public class SettingPopup extends Popup implements EventListener {
	@Override
	public void load() {
		super.load();
		Group grLang = findActor("grLangShow");
		Label lbLang = grLang.findActor("lbLang");
		ScrollPane scroll = grLang.findActor("scrollLang");
		// The grLang group becomes the scroll pane's content, and the panel starts hidden.
		scroll.setActor((Group) grLang.findActor("grLang"));
		GActor.get(findActor("btLang")).effBtn().addListener(() -> {
			grLang.setVisible(!grLang.isVisible());
		});
		grLang.setVisible(false);

		Group btns = findActor("btns");
		btMusic = btns.findActor("btMusic");
		btSound = btns.findActor("btSound");
		btVibrate = btns.findActor("btVibrate");
		GActor.get(btMusic).effBtn().addListener(() -> {
			GSound.changeMusicMute();
		});
		GActor.get(btSound).effBtn().addListener(() -> {
			GSound.changeEffectMute();
		});
		updateView();
		// Registered after the first updateView, so later setting changes also refresh the icons.
		EventDispatcher.addListener(this, EventType.SETTING_CHANGED);
	}

	@Override
	public void onNotify(Event event) {
		switch (event.type) {
			case SETTING_CHANGED:
				updateView();
				break;

			default:
				break;
		}
	}

	Actor btMusic;
	Actor btSound;
	Actor btVibrate;

	/**
	 * Each button's drawable is resized to the on or off texture chosen by the current setting
	 * flag.
	 */
	private void updateView() {
		GActor.get(btMusic).drawableResize(GameSetting.get().isMusic ? "02_Music_btn" : "03_No music_btn");
		GActor.get(btSound).drawableResize(GameSetting.get().isSound ? "04_Sound_btn" : "05_No Sound_btn");
	}
}
