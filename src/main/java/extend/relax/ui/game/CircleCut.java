/*
 * A timing game where the spin group turns one full circle in 7 seconds, in a random direction,
 * and the turn finishing loses. Each tap adds a cut line to the spinning group, animates the knife
 * and lowers the counter. Making 40 cuts before the turn ends wins, which is about 5.7 taps per
 * second.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import game.core.scene2d.GActor;
import editor.object.ActorParser;

import extend.relax.ui.toptop.ToptopGame;

import game.core.scene2d.GSound;

public class CircleCut extends ToptopGame {
	Group spin, grCut;
	Actor knife;
	int cutCount;
	float duration = 7;

	String lineData;
	Label lbCutCount;

	@Override
	public void loadView() {
		super.loadView();
		addActor(clone);
		spin = findActor("spin");
		knife = findActor("knife");
		grCut = spin.findActor("grCut");
		GActor.get(findActor("touch")).visible(true).addListener(()->cut());
		lbCutCount = findActor("lbCut");

		lineData = getDataAndRemove(findActor("line"));
	}

	@Override
	public void replay() {
		super.replay();
		setTime();
		setCutCount(40);
		grCut.clearChildren();

		int dir = MathUtils.randomBoolean() ? 1 : -1;
		// rotate(0) resets the previous round's angle before the new turn starts.
		GActor.get(spin).clearAction().rotate(0).action(Actions.sequence(
			Actions.rotateBy(360*dir, duration),
			Actions.run(()->lose())
		));
	}

	private void cut() {
		if (end) return;
		GSound.playEffect("circlecut_knife_hit");

		Actor ac = ActorParser.jsonToActor(lineData);
		grCut.addActor(ac);
		// The line is a child of the rotating group, so counter-rotating it by the current spin
		// angle makes it point the same screen direction as the knife at the moment of the tap.
		GActor.get(ac).pos(0,0,Align.bottom).origin(Align.bottom).rotate(-spin.getRotation());
		setCutCount(cutCount-1);

		knife.addAction(Actions.sequence(
			Actions.moveBy(0, -100, 0.1f),
			Actions.moveBy(0, 100, 0.1f)
		));
	}

	void setCutCount(int cutCount) {
		this.cutCount = cutCount;
		lbCutCount.setText(this.cutCount+" CUT");
		// Because cut returns once the round has ended, the count stops at zero and this branch
		// runs once per round.
		if(this.cutCount == 0) {
			lbCutCount.setText("COMPLETED");
			win();
		}
	}
}
