/*
 * Starts a car's drive when the car is touched. The car's CarPath points from MoveCircle become
 * one scene2d sequence of turn-then-move steps, and a CarCollisionAction runs beside it. On
 * arrival the listener feeds MoveCircle's move count and its win check.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import game.core.util.GUI;

import game.core.scene2d.GSound;

class CarListener extends ClickListener {
	final MoveCircle circle;
	final Actor car;

	CarListener(MoveCircle circle, Actor car) {
		this.circle = circle;
		this.car = car;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		GSound.playEffect("move_circle");
		// Removing every listener, this one included, means each car can be started only once.
		car.clearListeners();
		car.toFront();
		SequenceAction move = Actions.sequence();
		MoveCircle.CarPath carPath = circle.mapPath.get(car);
		Vector2 lastPoint = GUI.actorStagePos(car);
		// Point 0 is the car's own start, so travel begins at point 1. Each segment runs at 500
		// units per second, so a 250-unit segment takes 0.5 s.
		for (int i = 1; i < carPath.points.size; i++) {
			Vector2 point = carPath.points.get(i);
			Vector2 move1 = new Vector2(point).sub(lastPoint);
			float time = move1.len() / 500;
			float rotation = move1.angleDeg(Vector2.Y);

			// The rotation is the segment's angle measured from the +Y axis, and it is applied
			// just before that segment's move.
			move.addAction(Actions.run(() -> rotateActor(car, rotation)));
			move.addAction(Actions.moveToAligned(point.x, point.y, Align.center, time));
			lastPoint = point;
		}
		move.addAction(Actions.run(() -> onCarArrived(car)));
		car.addAction(move);
		car.addAction(new CarCollisionAction(this));

		return super.touchDown(event, x, y, pointer, button);
	}

	private void onCarArrived(Actor car) {
		// Clearing actions here also stops the collision action, since the car has already
		// arrived.
		car.clearActions();
		circle.moveCar++;
		circle.endMove();
	}

	private static void rotateActor(Actor actor, float r) {
		actor.setRotation(r);
	}
}
