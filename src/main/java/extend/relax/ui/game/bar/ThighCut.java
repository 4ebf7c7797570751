/*
 * A knot-timing cut game whose playfield is rebuilt from JSON on every replay. loadView stores
 * grGame's data through getDataAndRemove, and replay parses a fresh copy into grView. replay then
 * looks up knife, knifePos, grBar and knot again, because the previous actors went away with the
 * old copy. On a hit, cut() moves the knife from the first knifePos marker to the second and drops
 * the second child of each row under "dui".
 */
package extend.relax.ui.game.bar;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import editor.object.ActorParser;

import extend.relax.ui.toptop.ToptopGame;
import extend.relax.ui.toptop.ToptopUtils;

import game.core.scene2d.GActor;

public class ThighCut extends ToptopGame {
	Actor knife;
	Group knifePos;
	Group grBar;
	Group grView;
	Actor knot;
	String grGameData;

	private void cut() {
		Actor cutter = knifePos.getChild(0), cut = knifePos.getChild(1);

		GActor.get(knife).visible(true)
				.rotate(cutter.getRotation()).pos(cutter)
				.action(moveToAligned(cut.getX(Align.center), cut.getY(Align.center), Align.center, 0.2f))
				.action(rotateTo(cut.getRotation(), 0.32f));

		// drop the cut-off part of every thigh
		Group dui = findActor("dui");
		for (Actor row : dui.getChildren()) {
			Group r = (Group) row;
			// The 0.1s delay lets the knife start first, and the part then falls 1000 and is
			// removed.
			r.getChildren().get(1).addAction(sequence(Actions.delay(0.1f), Actions.moveBy(0, -1000, 0.5f), Actions.removeActor()));
		}
	}

	@Override
	public void loadView() {
		super.loadView();
		addActor(clone);

		grGameData = getDataAndRemove(findActor("grGame"));
		grView = findActor("grView");
		GActor.get(findActor("touch")).visible(true).addListener(() -> onTouch());
	}

	private void onTouch() {
		// Stopping the knot before checking freezes the position the result is judged on.
		knot.clearActions();
		if (ToptopUtils.checkKnot(grBar)) {
			cut();
			win();
		} else {
			lose();
		}
	}

	@Override
	public void replay() {
		super.replay();
		setTime();

		grView.clearChildren();
		grView.addActor(ActorParser.jsonToActor(grGameData));

		knife = findActor("knife");
		knife.setVisible(false);
		knifePos = findActor("knifePos");
		knifePos.setVisible(false);

		grBar = findActor("grBar");
		ToptopUtils.moveKnot(grBar, 10);
		knot = grBar.findActor("knot");
	}
}
