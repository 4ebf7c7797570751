/*
 * A puzzle where tapping a car drives it along its drawn path to its parking spot, and two cars
 * touching loses. loadView picks one random level and keeps it as data. replay rebuilds that level
 * and builds a PathData for each car, holding the car position, the path markers and the park
 * position snapped into straight segments. It then draws coloured road strips, attaches a
 * CarTouchListener to each car and lifts the cars into a group on top. moveCar counts parked cars,
 * and endMove wins when every car is parked.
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

public class CarPark extends ToptopGame {
	ObjectMap<Actor, PathData> mapPath = new ObjectMap<>();
	Group level, grPath;
	String levelData;

	@Override
	public void loadView() {
		super.loadView();
		addActor(clone);
		Group grLevels = findActor("levels");
		// The level is chosen once per loadView, so every replay repeats the same level.
		levelData = ActorParser.actorToJson(grLevels.getChildren().random());
		grLevels.remove();
		grPath = findActor("grPath");
	}

	int moveCar;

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
		// The cars are moved into a group added last to grLevel, so they are drawn above the
		// level's other content.
		Group gr = GActor.group().parent(grLevel).get();
		for (Actor ac : mapPath.keys()) {
			GActor.get(ac).parent(gr);
		}
	}

	void setPath() {
		mapPath.clear();
		for(Actor ac : level.getChildren()) {
			// Each level child must be a Group holding "car", "park" and, as its third child, a
			// group of path markers.
			Group group = (Group) ac;
			Actor car = group.findActor("car");
			Actor park = group.findActor("park");
			Group path = (Group) group.getChild(2);
			PathData data = new PathData();
			mapPath.put(car, data);

			// Stage coordinates make the car, marker and park positions comparable even though
			// they sit in different parents.
			data.points.add(GUI.actorStagePos(car));
			for (Actor point : path.getChildren()) {
				data.points.add(GUI.actorStagePos(point));
			}
			data.points.add(GUI.actorStagePos(park));

			data.alignPath();

			// The road colour comes from the first path marker, so each path needs at least one
			// marker.
			data.color = path.getChild(0).getColor();
			data.group = group;
			data.carActor = car;
			data.parkActor = park;
			path.remove();
		}
		drawPath();
	}

	void drawPath() {
		grPath.clearChildren();
		for (ObjectMap.Entry<Actor, PathData> entry : mapPath.entries()) {
			drawPath(entry.value);
		}
	}

	private void drawPath(PathData data) {
		for(int i=0;i<data.points.size-1;i++) {
			Vector2 point1 = data.points.get(i);
			Vector2 point2 = data.points.get(i + 1);

			Actor roadActor = GActor.img("carpark_road").parent(grPath).color(data.color).get();

			Vector2 dir = new Vector2(point2).sub(point1);
			// The extra half strip width makes consecutive strips overlap at the corners, e.g. a
			// 200-long segment with a 40-wide strip gets height 220.
			float height = dir.len() + roadActor.getWidth() / 2;
			// The angle is measured from +Y because the strip is vertical before rotation; the
			// bottom origin makes it pivot on point1.
			float angle = dir.angleDeg(Vector2.Y);

			roadActor.setHeight(height);
			roadActor.setOrigin(Align.bottom);
			roadActor.setPosition(point1.x, point1.y, Align.bottom);
			roadActor.setRotation(angle);
		}
	}

	private void addCarListeners() {
		for (Actor ac : mapPath.keys()) {
			ac.addListener(new CarTouchListener(this, ac));
		}
	}

	/**
	 * Compares axis-aligned bounds of each car's rotated outline. On the first overlap, both cars'
	 * actions are cleared and true is returned.
	 */
	final boolean checkCollide(Actor actor) {
		Rectangle carRect = getBoundingRectangle(actor);
		for (Actor other : mapPath.keys()) {
			if (actor != other) {
				Rectangle otherRect = getBoundingRectangle(other);
				if (carRect.overlaps(otherRect)) {
					other.clearActions();
					actor.clearActions();
					return true;
				}
			}
		}
		return false;
	}

	final void endMove() {
		if(end) return;
		// This wins only when the number of parked cars equals the number of cars in the level.
		if(moveCar == mapPath.size) win();
	}


	//
//	Collision
//
	public Rectangle getBoundingRectangle(Actor actor) {
		return getBoundingPolygon(actor).getBoundingRectangle();
	}

	/**
	 * Builds the actor's local rectangle as a quad, then applies its position, origin and
	 * rotation.
	 */
	public static Polygon getBoundingPolygon(Actor actor) {
		float[] vertices = new float[8];
		vertices[0] = 0.0F;
		vertices[1] = 0.0F;
		vertices[2] = actor.getWidth();
		vertices[3] = 0.0F;
		vertices[4] = actor.getWidth();
		vertices[5] = actor.getHeight();
		vertices[6] = 0.0F;
		vertices[7] = actor.getHeight();
		Polygon polygon = new Polygon(vertices);
		polygon.setPosition(actor.getX(), actor.getY());
		polygon.setOrigin(actor.getOriginX(), actor.getOriginY());
		polygon.setRotation(actor.getRotation());

		return polygon;
	}

	class PathData {
		public Array<Vector2> points = new Array<>();
		public Color color;
		Actor carActor, parkActor;
		Group group;

		/**
		 * Snaps curPos so the segment from prePos is horizontal or vertical, whichever is closer:
		 * prePos (100,100) and curPos (110,300) give |dx| 10 < |dy| 200, so curPos.x becomes 100.
		 */
		void alignToAxis(Vector2 curPos, Vector2 prePos) {
			if (Math.abs(curPos.x - prePos.x) < Math.abs(curPos.y - prePos.y)) {
				curPos.x = prePos.x;
			} else {
				curPos.y = prePos.y;
			}
		}

		/**
		 * The car point stays fixed and each marker is snapped against the one before. The final
		 * call snaps the last marker against the park point, so the last segment is straight too
		 * without moving the park point.
		 */
		public void alignPath() {
			Vector2 prePos = points.first();
			for (int i = 1; i < points.size - 1; i++) {
				Vector2 curPos = points.get(i);
				alignToAxis(curPos, prePos);
				prePos = curPos;
			}
			alignToAxis(prePos, points.peek());
		}
	}
}
