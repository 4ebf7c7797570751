/*
 * A stop-the-knot game: replay starts the knot moving on the bar through ToptopUtils.moveKnot and
 * sets the monkey part to rotation 0. A tap freezes the knot, and ToptopUtils.checkKnot then
 * decides between win and lose. On a win the part turns back to the rotation it had when the view
 * loaded.
 */
package extend.relax.ui.game.bar;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;

import game.core.scene2d.GActor;

import extend.relax.ui.toptop.ToptopGame;
import extend.relax.ui.toptop.ToptopUtils;

public class MonkeyRotate extends ToptopGame {
	Group grBar;
	Actor knot;
	Actor monkeyRotate;
	float rotate;

	@Override
	public void loadView() {
		super.loadView();
		addActor(clone);

		grBar = findActor("bar");
		knot = grBar.findActor("knot");

		Group monkey = findActor("monkey");
		monkeyRotate = monkey.findActor("2");
		// This captured load-time rotation is the pose restored on a win, since replay zeroes it.
		rotate = monkeyRotate.getRotation();

		GActor.get(findActor("touch")).visible(true).addListener(() -> onTouch());
	}

	private void onTouch() {
		knot.clearActions();// 停在这个位置
		if (ToptopUtils.checkKnot(grBar)) {
			win();
			RotateToAction rotateTo = rotateTo(rotate);
			// The shortest direction keeps the part from spinning nearly a full turn.
			rotateTo.setUseShortestDirection(true);
			rotateTo.setDuration(0.2f);
			monkeyRotate.addAction(sequence(rotateTo));
		} else {
			lose();
		}
	}

	@Override
	public void replay() {
		super.replay();
		setTime();
		monkeyRotate.setRotation(0);
		ToptopUtils.moveKnot(grBar, 10);
	}
}
