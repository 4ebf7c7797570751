/*
 * A nail-driving movement game: the layout is rebuilt from saved data on every replay, and the
 * moving piece is looked up only after that rebuild, since the old actor was cleared.
 */
package extend.relax.ui.game.move;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import editor.object.ActorParser;

import extend.relax.ui.toptop.ToptopGame;
import extend.relax.ui.toptop.ToptopUtils;

public class WoodNail extends ToptopGame {
	@Override
	public void loadView() {
		super.loadView();
		addActor(clone);
		grGameData = getDataAndRemove(findActor("grGame"));
		grView = findActor("grView");
	}

	Group grView;
	String grGameData;
	Actor move;

	@Override
	public void replay() {
		super.replay();
		setTime();

		grView.clearChildren();
		grView.addActor(ActorParser.jsonToActor(grGameData));
		ToptopUtils.movingGame(this);
		delayWin = 1.0f;
		move = findActor("move");
	}

	@Override
	public void win() {
		super.win();
		// Nail and piece both drop 100 units in 0.1 seconds, and then the piece straightens to 0
		// degrees.
		findActor("nail").addAction(Actions.moveBy(0, -100, 0.1f));
		move.addAction(Actions.sequence(Actions.moveBy(0, -100, 0.1f), Actions.rotateTo(0, 0.1f)));
	}

	@Override
	public void end() {
		super.end();
		// Tilts the piece to 21 degrees when the round ends.
		move.addAction(Actions.rotateTo(21, 0.1f));
	}
}
