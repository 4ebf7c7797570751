/*
 * Rating popup: tapping the stars opens the platform rating page and saves that the user has
 * rated.
 */
package extend.relax.ui.popup;

import extend.save.UserData;

import game.core.scene2d.GActor;

import platform.ScreenCapture;

public class RatePopup extends Popup {
	@Override
	public void load() {
		super.load();

		GActor.get(findActor("btX")).effBtn().addListener(() -> {
			hide();
		});

		GActor.get(findActor("stars")).effBtn().addListener(() -> {
			ScreenCapture.get().openRate();
			UserData.get().rated = true;
			UserData.get().save();
		});
	}
}
