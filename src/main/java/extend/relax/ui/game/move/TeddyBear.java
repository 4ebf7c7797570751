/*
 * A layout-driven mini-game rebuilt from stored "grGame" data on each replay and passed to
 * ToptopUtils.movingGame. delayPopup is set to 0.5 before the base lose and to 1 before the base
 * win.
 */
package extend.relax.ui.game.move;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import game.core.scene2d.GActor;
import editor.object.ActorParser;

import extend.relax.ui.toptop.ToptopGame;
import extend.relax.ui.toptop.ToptopUtils;

public class TeddyBear extends ToptopGame {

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
		
		grView.clearChildren();
		grView.addActor(ActorParser.jsonToActor(grGameData));
		
		ToptopUtils.movingGame(this);
	}

	@Override
	public void lose() {
		delayPopup = .5f;
		super.lose();
	}

	@Override
	public void win() {
		delayPopup = 1;
		super.win();
		// The two children of "move" tilt apart by 30 degrees about their top edges, and then
		// "move" and "bear" both rise 500 px in half a second.
		Group move = findActor("move");
		GActor.get(move.getChild(0)).origin(Align.top).rotateBy(-30);
		GActor.get(move.getChild(1)).origin(Align.top).rotateBy(+30);

		move.addAction(Actions.moveBy(0, 500, .5f));
		findActor("bear").addAction(Actions.moveBy(0, 500, .5f));
	}
}
