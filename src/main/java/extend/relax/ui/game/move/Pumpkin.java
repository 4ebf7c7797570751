/*
 * A layout-driven mini-game: loadView keeps the "grGame" data as a string, and each replay parses
 * a fresh copy into "grView", sets the time and calls ToptopUtils.movingGame.
 */
package extend.relax.ui.game.move;

import com.badlogic.gdx.scenes.scene2d.Group;

import editor.object.ActorParser;

import extend.relax.ui.toptop.ToptopGame;
import extend.relax.ui.toptop.ToptopUtils;

public class Pumpkin extends ToptopGame {

	@Override
	public void loadView() {
		super.loadView();
		addActor(clone);

		grGameData = getDataAndRemove(findActor("grGame"));
		grView = findActor("grView");
	}

	String grGameData;
	Group grView;

	@Override
	public void replay() {
		super.replay();
		setTime();
		
		// Old children are removed so that repeated replays never stack layouts.
		grView.clearChildren();
		grView.addActor(ActorParser.jsonToActor(grGameData));
		
		ToptopUtils.movingGame(this);
	}

}
