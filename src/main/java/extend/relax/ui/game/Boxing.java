/*
 * A tapping game in which each tap on the touch area plays a punch animation and adds 100 points.
 * Reaching 6000 points wins. loadView stores the game subtree as data, and replay rebuilds it into
 * grView each round. Because of that rebuild, hand1, hand2 and bag must be looked up again after
 * every replay.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import editor.object.ActorParser;

import extend.relax.ui.toptop.ToptopGame;

import game.core.scene2d.GActor;
import game.core.scene2d.GSound;

public class Boxing extends ToptopGame {
	Actor hand1, hand2, bag;
	String grGameData;
	Group grView;

	Label lbScore, lbTarget;

	int score;
	final int target = 6000;

	@Override
	public void loadView() {
		super.loadView();
		addActor(clone);

		grGameData = getDataAndRemove(findActor("grGame"));
		grView = findActor("grView");

		GActor.get(findActor("touch")).visible(true).addListener(()->punch());
		lbScore = findActor("lbScore");
		lbTarget = findActor("lbTarget");
		lbTarget.setText("Target "+target);
	}

	@Override
	public void replay() {
		super.replay();
		setTime();
		grView.clearChildren();
		grView.addActor(ActorParser.jsonToActor(grGameData));
		hand1 = findActor("hand1");
		hand2 = findActor("hand2");
		bag = findActor("bag");

		setScore(0);
	}

	private void punch() {
		// Once the round has ended, further taps are ignored.
		if (end) return;
		GSound.playEffect("boxing_nice_hit_in_boxing");
		GActor.get(bag).clearAction().action(Actions.sequence(
			Actions.delay(0.05f),
			Actions.rotateTo(-30, 0.05f),
			Actions.rotateTo(0, 0.05f)
		));

		// Resetting each hand to a fixed rest position before the jab keeps rapid taps from
		// accumulating drift when clearAction cuts a move short.
		GActor.get(hand1).pos(110, -150,Align.bottomLeft).clearAction().action(Actions.sequence(
			Actions.moveBy(-100, 0, 0.05f),
			Actions.moveBy(100, 0, 0.05f)
		));

		GActor.get(hand2).pos(70, -336,Align.bottomLeft).clearAction().action(Actions.sequence(
			Actions.moveBy(100, 0, 0.05f),
			Actions.moveBy(-100, 0, 0.05f)
		));

		// 6000 / 100 means 60 taps are needed to reach the target.
		setScore(score+100);
	}

	void setScore(int score) {
		this.score = score;
		lbScore.setText("Score " + this.score);
		if (this.score >= target) {
			win();
		}
	}
}
