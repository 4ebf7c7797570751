/*
 * A movement mini game with no extra logic: each replay clears grView, rebuilds it from the grGame
 * data saved in loadView, and hands over to the shared moving-game setup.
 */
package extend.relax.ui.game.move;

import com.badlogic.gdx.scenes.scene2d.Group;

import editor.object.ActorParser;

import extend.relax.ui.toptop.ToptopGame;
import extend.relax.ui.toptop.ToptopUtils;

public class ZombieBrain extends ToptopGame {
	@Override
	public void loadView() {
		super.loadView();
		addActor(clone);
		grGameData = getDataAndRemove(findActor("grGame"));
		grView = findActor("grView");
	}

	Group grView;
	String grGameData;

	@Override
	public void replay() {
		super.replay();
		setTime();
		grView.clearChildren();
		grView.addActor(ActorParser.jsonToActor(grGameData));
		ToptopUtils.movingGame(this);
	}
}
