/*
 * A tap-timing penalty kick: the knot runs on grBar, a tap stops it and ToptopUtils.checkKnot
 * decides the result. The ball always flies to a random point inside the goal. The keeper dives to
 * that same point on a miss and to the mirrored x on a goal. loadView records the starting
 * positions, so replay can put both actors back at scale 1 with the keeper idle.
 */
package extend.relax.ui.game.bar;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

import game.core.scene2d.GActor;
import game.core.util.GUI;

import extend.relax.ui.toptop.ToptopGame;
import extend.relax.ui.toptop.ToptopUtils;

public class Soccer extends ToptopGame {
	Actor ball;
	Group goalkeeper;
	Group grBar;

	@Override
	public void loadView() {
		super.loadView();
		addActor(clone);
		grBar = findActor("grBar");

		ball = findActor("ball");
		goalkeeper = findActor("goalkeeper");

		GActor.get(findActor("touch")).visible(true).addListener(() -> shoot());

		ballPos = GUI.actorPos(ball);
		goalKeeperPos = GUI.actorPos(goalkeeper);
	}

	@Override
	public void replay() {
		super.replay();
		setTime();
		ToptopUtils.moveKnot(grBar, 10);
		setGoalKeeperIdle(true);
		GActor.get(ball).pos(ballPos).scl(1);
		GActor.get(goalkeeper).pos(goalKeeperPos).scl(1);
	}

	void setGoalKeeperIdle(boolean idle) {
		// Child 0 is the idle pose and child 1 the diving pose, and only one of them shows.
		goalkeeper.getChild(0).setVisible(idle);
		goalkeeper.getChild(1).setVisible(!idle);
	}

	private void shoot() {
		Actor knot = grBar.findActor("knot");
		knot.clearActions();
		boolean win = ToptopUtils.checkKnot(grBar);
		setGoalKeeperIdle(false);
		Actor goalGate = findActor("soccer_goal");
		// The magnitude runs from 100 to half the goal width minus 100, on a random side. For
		// example, a 600-wide goal gives 100 to 200 either way.
		float moveX = MathUtils.random(100, goalGate.getWidth() / 2 - 100) * (MathUtils.randomBoolean() ? 1 : -1);
		// This keeps the ball at least 100 inside the goal's top and bottom.
		float moveY = MathUtils.random(goalGate.getY(Align.bottom) + 100, goalGate.getY(Align.top) - 100);
		ball.addAction(sequence(moveToAligned(moveX, moveY, Align.center, 0.5f)));

		// on a good shot the keeper dives to the wrong side
		if (win) {
			moveX = -1 * moveX;
		}
		// This mirrors the keeper so it faces the side it dives to.
		goalkeeper.setScaleX(moveX > 0 ? 1 : -1);
		Vector2 oldPos = new Vector2(moveX, moveY);
		goalkeeper.addAction(sequence(moveToAligned(oldPos.x, oldPos.y, Align.center, 0.5f)));

		if (win) {
			win();
			ball.addAction(scaleTo(0.5f, 0.5f, 0.5f));
		} else {
			lose();
		}
	}

	Vector2 ballPos, goalKeeperPos;
}
