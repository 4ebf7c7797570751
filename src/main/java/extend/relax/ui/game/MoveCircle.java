/*
 * Runs a car-parking puzzle. One random level is saved as JSON at load and rebuilt each round.
 * Every car gets an axis-snapped path from its start, through marker points, to its park, and the
 * paths are drawn as coloured road pieces. mapPath ties each car to its CarPath and is read by
 * CarListener. moveCar counts arrivals, and endMove wins once all cars have parked.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

import game.core.scene2d.GActor;
import editor.object.ActorParser;
import game.core.util.GUI;

import extend.relax.ui.toptop.ToptopGame;

public class MoveCircle extends ToptopGame {

	Group level;
	Group grPath;
	String levelData;
	ObjectMap<Actor, CarPath> mapPath = new ObjectMap<>();
	int moveCar;

	private void addCarListeners() {
		for (Actor car : mapPath.keys()) {
			car.addListener(new CarListener(this, car));
		}
	}


	/**
	 * The box is the actor's unrotated size, placed and rotated about the actor's origin.
	 * getBoundingRectangle therefore returns the axis-aligned box around the rotated car.
	 */
	public static Polygon getBoundingPolygon(Actor a) {
		float[] vertices = {0, 0, a.getWidth(), 0, a.getWidth(), a.getHeight(), 0, a.getHeight()};
		Polygon polygon = new Polygon(vertices);
		polygon.setPosition(a.getX(), a.getY());
		polygon.setOrigin(a.getOriginX(), a.getOriginY());
		polygon.setRotation(a.getRotation());
		return polygon;
	}

	public Rectangle getBoundingRectangle(Actor a) {
		return getBoundingPolygon(a).getBoundingRectangle();
	}


	/**
	 * Checks whether the car collides with another car
	 */
	final boolean checkCollide(Actor car) {
		Rectangle rect = getBoundingRectangle(car);
		//Check with other cars
		for (Actor otherCar : mapPath.keys()) {
			if (car != otherCar) {
				// The first overlap with any other car, moving or parked, stops both cars'
				// actions, so neither car reaches its arrival callback.
				if (rect.overlaps(getBoundingRectangle(otherCar))) {
					otherCar.clearActions();
					car.clearActions();
					return true;
				}
			}
		}

		return false;
	}

	final void endMove() {
		if (!end) {
			// With three cars, for example, the third arrival wins. The end check stops a second
			// win.
			if (moveCar == mapPath.size) {
				win();
			}
		}
	}

	@Override
	public void loadView() {
		super.loadView();
		addActor(clone);
		Group levels = findActor("levels");
		// Only one level is picked per load, so every replay repeats it.
		levelData = ActorParser.actorToJson(levels.getChildren().random());
		levels.remove();

		grPath = findActor("grPath");
	}

	@Override
	public void replay() {
		super.replay();
		setTime();
		moveCar = 0;
		level = (Group) ActorParser.jsonToActor(levelData);
		Group grLevel = findActor("grLevel");
		grLevel.clearChildren();
		GActor.get(level).parent(grLevel).visible(true);
		setPath();

		addCarListeners();


		// Cars are moved into a new layer added after the level, so they draw above the rest of
		// it.
		Group layer = GActor.group().parent(grLevel).get();

		for (Actor car : mapPath.keys()) {
			GActor.get(car).parent(layer);
		}
	}

	void setPath() {
		mapPath.clear();
		for (Actor actor : level.getChildren()) {
			// Each level child must be a Group holding car, park and, as child 2, a Group of path
			// markers. Any other layout fails the casts.
			Group g = (Group) actor;
			Actor car = g.findActor("car");
			Actor park = g.findActor("park");
			Group pathGroup = (Group) g.getChild(2);

			CarPath carPath = new CarPath();
			mapPath.put(car, carPath);
			carPath.points.add(GUI.actorStagePos(car));
			for (Actor point : pathGroup.getChildren()) {
				carPath.points.add(GUI.actorStagePos(point));
			}
			carPath.points.add(GUI.actorStagePos(park));
			carPath.shortenEnd();
			carPath.color = pathGroup.getChild(0).getColor();
			carPath.group = g;
			carPath.car = car;
			carPath.park = park;
			pathGroup.remove();
		}
		drawPath();
	}

	void drawPath() {
		grPath.clearChildren();
		for (ObjectMap.Entry<Actor, CarPath> e : mapPath.entries()) {
			drawPath(e.value);
		}
	}

	private void drawPath(CarPath carPath) {
		// Stopping at size - 2 leaves the last stretch, from the shortened point to the park,
		// undrawn. Each piece is lengthened by half the image width so corners overlap: a 200-unit
		// segment with a 40-wide image gets height 220.
		for (int i = 0; i < carPath.points.size - 2; i++) {
			Vector2 from = carPath.points.get(i);
			Vector2 to = carPath.points.get(i + 1);

			Actor roadImg = GActor.img("movecircle_road").parent(grPath).color(carPath.color).get();
			Vector2 rotationVector = new Vector2(to).sub(from);
			float rotation = rotationVector.angleDeg(Vector2.Y);
			float h = rotationVector.len() + roadImg.getWidth() / 2;

			roadImg.setHeight(h);
			roadImg.setOrigin(Align.bottom);
			roadImg.setPosition(from.x, from.y, Align.bottom);
			roadImg.setRotation(rotation);

		}
	}

	class CarPath {
		Group group;
		Actor car;
		Actor park;
		public Color color;
		public Array<Vector2> points = new Array<>();

		void snapToAxis(Vector2 a, Vector2 b) {
			boolean flagX = Math.abs(a.x - b.x) < Math.abs(a.y - b.y);
			if (flagX) {
				a.x = b.x;
			} else {
				a.y = b.y;
			}
		}

		public void shortenEnd() {
			//snap to axis
			Vector2 pre = points.first();
			for (int i = 1; i < points.size - 1; i++) {
				Vector2 point = points.get(i);
				// Each interior point is snapped to the point before it, which makes every segment
				// vertical or horizontal. If |dx| < |dy| the x is copied; otherwise the y is
				// copied.
				snapToAxis(point, pre);
				pre = point;
			}
			// The last interior point is then aligned with the park. With no markers, this moves
			// the car's own start point instead.
			snapToAxis(pre, points.peek());

			float shortenByWidth = 35;
			Vector2 pA = points.get(points.size - 2);
			Vector2 pB = points.peek();

			Vector2 shortenVector = new Vector2(pB).sub(pA);
			float len = shortenVector.len();
			// Adds a point 35 units before the park on the last segment. From (0,0) to (0,100),
			// the new point is (0,65), inserted just before the park.
			shortenVector.nor().scl(len - shortenByWidth);
			Vector2 shorten = new Vector2(pA).add(shortenVector);


			points.insert(points.size - 1, shorten);
		}
	}
}
