/*
 * Serves as the base screen for timed mini-games with a countdown, win and lose popups, and random
 * game switching. setTime starts a TemporalAction on the lbTime label that copies elapsed time
 * into time and calls lose when it runs out. win and lose share the end flag, so only the first
 * outcome counts. Each one stops the timer, disables touch, dispatches END_GAME and shows a popup
 * after a delay, whose buttons replay or load a random game. show wires the screen buttons and
 * calls replay, which re-enables touch and clears end.
 */
package extend.relax.ui.toptop;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;

import editor.object.ActorParser;

import extend.eventsystem.EventType;
import extend.relax.ui.GameConfig;
import extend.relax.ui.LoadableUI;
import extend.relax.ui.MenuUI;
import extend.relax.ui.SceneAssetLoader;
import extend.relax.ui.UIUtils;
import extend.relax.ui.game.slice.Slice;
import extend.relax.ui.popup.LosePopup;
import extend.relax.ui.popup.WinPopup;
import extend.save.GameSetting;

import game.core.scene2d.GActor;
import game.core.scene2d.GSound;

import extend.eventsystem.EventDispatcher;

import platform.ScreenCapture;

public class ToptopGame extends LoadableUI {
	public static Array<Class> randomGames = new Array<Class>();

	/**
	 * Games are popped from a shuffled pool that is refilled from MenuUI.mapGame's values only
	 * once empty, so every pooled class comes up once before any repeats.
	 */
	public static Class getRandomGame() {
		if (randomGames.size == 0) {
			randomGames = MenuUI.mapGame.values().iterator().toArray();
			randomGames.shuffle();
		}
		return randomGames.pop();
	}

	public static void randomGame() {
		loadGame(getRandomGame());
	}

	public static void loadGame(Class gameClass) {
		// Slice has its static prefab field reset before its screen is shown.
		if (gameClass == Slice.class) Slice.prefab = "";
		SceneAssetLoader.showUI(gameClass);
	}

	public float duration;
	public float time;

	public void clearTime() {
		getTimeLabel().clearActions();
	}

	public void end() {
		setTouchable(Touchable.disabled);
		end = true;
		EventDispatcher.dispatch(EventType.END_GAME);
	}

	public String getDataAndRemove(Actor a) {
		String s = ActorParser.actorToJson(a);
		a.remove();
		return s;
	}

	/**
	 * time is written by the countdown action in setTime, and duration is set there too.
	 */
	public float getRemainTime() {
		return duration - time;
	}

	public String getScreenName() {
		return getClass().getSimpleName();
	}

	/**
	 * Uses strict thresholds on remaining seconds: 25 gives 3 stars, 15 gives 2, and exactly 10
	 * gives 1.
	 */
	public int getStar() {
		float f = getRemainTime();
		if (f > 20) return 3;
		if (f > 10) return 2;
		return 1;
	}

	public Label getTimeLabel() {
		return (Label) findActor("lbTime");
	}

	public void lose() {
		// Once end is set, later lose or win calls, such as the timer expiring after a win, do
		// nothing.
		if (end) return;

		clearTime();
		end();

		LosePopup losePopup = new LosePopup();
		// The popup is built now and shown after delayLose, and its button listeners are attached
		// before it appears.
		delay(delayLose, () -> losePopup.show());
		GActor.get(losePopup.findActor("bt_replay")).effBtn().addListener(() -> {
			ScreenCapture.onButtonClick();
			replay();
			losePopup.hide();
		});
		GActor.get(losePopup.findActor("bt_next")).effBtn().addListener(() -> {
			ScreenCapture.onButtonClick();
			randomGame();
			losePopup.hide();
		});
		GSound.playEffect("lose_game");
	}

	/**
	 * Does not start a countdown, because in this class only setTime does that.
	 */
	public void replay() {
		setTouchable(Touchable.enabled);
		end = false;
		resetTime();
		trackLevelStart();
	}

	public void resetTime() {
		getTimeLabel().setText("");
	}

	public void setTime() {
		setTime(GameConfig.GAME_TIME);
	}

	@Override
	public void show() {
		super.show();
		GActor.get(findActor("bt_home")).effBtn().addListener(() -> {
			ScreenCapture.onButtonClick();
			UIUtils.showMenu();
		});
		Actor btNext = findActor("bt_next");
		if (btNext != null) GActor.get(btNext).drawableResize("bt_next_ingame").effBtn().addListener(() -> {
			ScreenCapture.onButtonClick();
			randomGame();
		});
		GActor.get(btSound = findActor("bt_setting")).effBtn().addListener(() -> {
			GSound.changeSound();
			updateSetting();
		}).get();
		updateSetting();
		// replay runs last so every show starts with touch enabled and end cleared.
		replay();
	}

	public void trackLevelStart() {
		ScreenCapture.logEvent("levelStart_" + getScreenName());
	}

	Actor btSound;

	void updateSetting() {
		GActor.get(btSound).drawable(GameSetting.get().isSound ? "04_Sound_btn" : "05_No Sound_btn");
	}

	public void win() {
		if (end) return;

		clearTime();
		end();

		WinPopup winPopup = new WinPopup();
		delay(delayWin, () -> winPopup.show());
		// The star count is read after clearTime has stopped the countdown, so it uses the
		// remaining time at the moment of winning.
		winPopup.setStar(getStar());
		GActor.get(winPopup.findActor("bt_replay")).effBtn().addListener(() -> {
			ScreenCapture.onButtonClick();
			replay();
			winPopup.hide();
		});
		GActor.get(winPopup.findActor("bt_next")).effBtn().addListener(() -> {
			ScreenCapture.onButtonClick();
			randomGame();
			winPopup.hide();
		});
		GSound.playEffect("win_game");
	}

	public float delayLose = 0.5f;
	public float delayPopup = 0.5f;
	public float delayWin = 0.5f;
	public boolean end = false;

	public void setTime(float time) {
		Label lbTime = getTimeLabel();
		TemporalAction t = new TemporalAction() {

			@Override
			protected void update(float percent) {
				// Runs each frame and copies the action's elapsed time into the screen's time
				// field.
				ToptopGame.this.time = getTime();
				// The label shows remaining seconds truncated, e.g. 30 s with 12.4 elapsed shows
				// 00:17.
				lbTime.setText(secondToText((int) getRemainTime()));
			}
		};
		duration = time;
		t.setDuration(time);
		// Any previous countdown is dropped so that two timers never call lose.
		lbTime.clearActions();
		lbTime.addAction(Actions.sequence(t, Actions.run(() -> {
			lose();
		})));
	}

	static String secondToText(int time) {
		// Pads to two digits below 10, e.g. 7 gives 00:07, and seconds are never split into
		// minutes.
		return "00:" + (time < 10 ? "0" : "") + time;
	}
}
