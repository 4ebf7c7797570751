/*
 * A mini-game whose layout is kept as data. loadView stores the string that getDataAndRemove
 * returns for "grGame". Each replay parses that string into a fresh actor inside "grView" and then
 * calls ToptopUtils.movingGame. On win, the "move" actor is half faded and slides for one second
 * until it is centred on "endPos".
 */
package extend.relax.ui.game.move;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import editor.object.ActorParser;
import game.core.util.GUI;

import extend.relax.ui.toptop.ToptopGame;
import extend.relax.ui.toptop.ToptopUtils;

public class MilkTea extends ToptopGame {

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

		// Clearing grView first means only one parsed copy of the layout exists after any number
		// of replays.
		grView.clearChildren();
		grView.addActor(ActorParser.jsonToActor(grGameData));

		ToptopUtils.movingGame(this);
	}

	@Override
	public void win() {
		// delayPopup is assigned before super.win() so the value is already set when the base win
		// runs.
		delayPopup = 1;
		super.win();

		Actor start = findActor("endPos");
		Vector2 p = GUI.actorPos(start);
		Actor milk = findActor("move");
		milk.getColor().a = 0.5f;
		milk.addAction(Actions.sequence(Actions.moveToAligned(p.x, p.y, Align.center, 1)));

	}

}
