/*
 * Cars are launched one by one onto a circular road and must never touch. Each tap clones the
 * template car, moves it to the start point in 0.2 seconds, then loops it around the road centre
 * every 1.2 seconds forever. Every car carries its own per-frame overlap check, and any contact
 * loses and stops all cars. The sixth launch schedules a win after one second if the round is
 * still running. The template's texture is changed after each clone, so the next car gets a random
 * colour.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.FloatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import editor.object.ActorParser;

import extend.relax.ui.toptop.ToptopGame;
import extend.relax.ui.toptop.ToptopUtils;

import game.core.scene2d.GActor;
import game.core.scene2d.GSound;
import game.core.util.CollectionUtil;

public class CircleRoad extends ToptopGame {
	Group grView, grCar;
	Actor posActor, roadCenterActor, carInit;
	float radius;
	String grGameData;

	int count;
	final int target = 6;
	Label lbCount;

	@Override
	public void loadView() {
		super.loadView();
		addActor(clone);
		grGameData = getDataAndRemove(findActor("grGame"));

		grView = findActor("grView");
		// Taps after the sixth car are ignored.
		GActor.get(findActor("touch")).visible(true).addListener(()->{
			if(count  < target)
				startCar();
		});
		lbCount = findActor("lbCount");
	}

	@Override
	public void replay() {
		super.replay();
		setTime();
		grView.clearChildren();
		grView.addActor(ActorParser.jsonToActor(grGameData));
		ToptopUtils.movingGame(this);
		posActor = findActor("pos");
		roadCenterActor = findActor("roadCenter");
		// The radius is the vertical gap between road centre and start point, which assumes the
		// start point sits directly below the centre.
		radius = roadCenterActor.getY() - posActor.getY();
		carInit = findActor("car");
		grCar = findActor("grCar");
		setCount(0);
	}

	private void setCount(int count) {
		this.count = count;
		lbCount.setText(this.count+"/"+target);
		if(this.count == target) {
			// The one-second delay lets the last car still collide before the win is granted.
			grCar.addAction(Actions.delay(1.0f, Actions.run(()->{
				if(!end) win();
			})));
		}
	}

	void startCar() {
		GSound.playEffect("circleroad_car_sound_effect_3");
		setCount(count+1);
		Actor car = ActorParser.cloneActor(carInit);
		grCar.addActor(car);

		GActor.get(carInit).drawable(CollectionUtil.randomFromArray(textures));

		FloatAction rotateAction = new FloatAction(0, 360, 1.2f) {
			Vector2 v = new Vector2();

			@Override
			public boolean act(float delta) {
				boolean rs = super.act(delta);
				// At angle 0 the offset (0, -radius) puts the car at the start point; the offset
				// is then rotated with the growing angle.
				v.set(0, -radius).rotateDeg(getValue());
				car.setPosition(roadCenterActor.getX(Align.center) + v.x, roadCenterActor.getY(Align.center) + v.y, Align.center);
				car.setRotation(getValue()-90);
				return rs;
			}
		};
		car.addAction(Actions.sequence(
			Actions.moveToAligned(posActor.getX(), posActor.getY(), Align.center, 0.2f),
			Actions.forever(rotateAction)
		));
		car.addAction(new Action() {
			@Override
			public boolean act(float delta) {
				// Returning true removes the check once the round is over.
				if (end) return true;
				// Uses the shared static scratch rectangles with unrotated bounds, so rotated cars
				// are compared by their axis-aligned boxes.
				Rectangle carRect = Rectangle.tmp, otherRect = Rectangle.tmp2;
				carRect.set(car.getX(), car.getY(), car.getWidth(), car.getHeight());
				for (Actor other : grCar.getChildren()) {
					if(other == car) continue;
					otherRect.set(other.getX(), other.getY(), other.getWidth(), other.getHeight());
					if (carRect.overlaps(otherRect)) {
						lose();
						// Clearing every car's actions stops all motion and all remaining overlap
						// checks.
						for (Actor ac : grCar.getChildren()) {
							ac.clearActions();
						}
						return true;
					}
				}
				return false;
			}
		});
	}

	String[] textures = {
		"circleroad_car_blue",
		"circleroad_car_green",
		"circleroad_car_orange",
		"circleroad_car_pink",
		"circleroad_car_red",
		"circleroad_car_yellow",
	};
}
