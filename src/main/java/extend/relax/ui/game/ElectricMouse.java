/*
 * Runs a puzzle where three coloured plugs are dragged onto sockets, each plug tied to its mouse
 * by a line that is redrawn every frame. The plug's z-index picks its colour texture, its line and
 * its mouse's shock image. A drop first frees the plug's old socket, then seats it in the nearest
 * overlapping socket unless it sits on top of another plug. The game is won when every mouse has a
 * seated plug, and replay puts every plug back where it started.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntMap;

import game.core.util.GUI;

import extend.relax.ui.toptop.ToptopGame;

import game.core.scene2d.GActor;
import game.core.scene2d.GSound;

public class ElectricMouse extends ToptopGame
{

	/**
	 * Colour keys indexed by a plug's z-index, used to build its adapter texture names.
	 */
	String[] textures = { "y", "r", "gr" };
	Group grMouse, grPlug, grPlugged, grLine;
	Array<Vector2> initPlugPos = new Array<Vector2>();
	/**
	 * Socket index to the plug seated in it; its size counts how many plugs are seated.
	 */
	IntMap<Actor> mapPlugged = new IntMap<Actor>();

	/**
	 * Frees whatever socket holds this plug, restores the loose adapter texture and hides the
	 * matching shock, so it can be called on a plug that is not seated.
	 */
	private void unplug(Actor plug) {
		for (int i = 0; i < 3; i++)
			if (mapPlugged.get(i) == plug) {
				mapPlugged.remove(i);
				break;
			}

		GActor.get(plug).drawable("emouse_" + textures[plug.getZIndex()] + "_adapter1");
		getShock(plug.getZIndex()).setVisible(false);
	}

	/**
	 * Stretches line i from mouse i to plug i: its height becomes the distance and it turns about
	 * its bottom, measured from the Y axis, so a plug 100 units straight above the mouse gives
	 * height 100 and rotation 0.
	 */
	private void updateLine(int index) {
		Actor line = grLine.getChild(index);
		Vector2 posMouse = GUI.actorPos(grMouse.getChild(index));
		Vector2 posPlug = GUI.actorPos(grPlug.getChild(index));
		Vector2 vec2 = new Vector2(posPlug).sub(posMouse);
		line.setHeight(vec2.len());

		float degree = vec2.angleDeg(Vector2.Y);
		line.setPosition(posMouse.x, posMouse.y, Align.bottom);
		line.setOrigin(Align.bottom);
		line.setRotation(degree);
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		// Redrawn every frame so the lines follow the plugs while they are dragged.
		for (int i = 0; i < 3; i++)
			updateLine(i);
	}

	/**
	 * Uses the shared Rectangle.tmp and tmp2, so the result must be read before either is set
	 * again; a positive offset insets the boxes.
	 */
	boolean checkCollide(Actor a1, Actor a2, float offset) {
		Rectangle r1 = Rectangle.tmp, r2 = Rectangle.tmp2;
		r1.set(a1.getX() + offset, a1.getY() + offset, a1.getWidth() - 2 * offset, a1.getHeight() + 2 * offset);
		r2.set(a2.getX() + offset, a2.getY() + offset, a2.getWidth() - 2 * offset, a2.getHeight() - 2 * offset);
		return r1.overlaps(r2);
	}

	/**
	 * A drop is refused when the plug overlaps another plug, tested with a 20 unit inset so
	 * touching edges don't count.
	 */
	Actor getCollidePlugged(Actor plug) {
		for (Actor o : grPlug.getChildren()) {
			if (o == plug)
				continue;
			if (checkCollide(plug, o, 20))
				return null;
		}

		Array<Actor> a = new Array<Actor>();
		for (Actor o : grPlugged.getChildren())
			if (checkCollide(plug, o, 0))
				a.add(o);

		if (a.size == 0)
			return null;
		// Among the overlapping sockets, picks the one whose centre is nearest the plug's centre.
		return a.selectRanked((o1, o2) -> {
			float d1 = Vector2.dst(o1.getX(Align.center), o1.getY(Align.center), plug.getX(Align.center), plug.getY(Align.center));
			float d2 = Vector2.dst(o2.getX(Align.center), o2.getY(Align.center), plug.getX(Align.center), plug.getY(Align.center));
			return d1 > d2 ? 1 : -1;
		}, 1);
	}

	/**
	 * Child 1 of each mouse group is its shock image.
	 */
	Actor getShock(int zindex) {
		return ((Group) grMouse.getChild(zindex)).getChild(1);
	}

	@Override
	public void loadView() {
		super.loadView();

		addActor(clone);

		grMouse = findActor("grMouse");
		grPlug = findActor("grPlug");
		grPlugged = findActor("grPlugged");
		grLine = findActor("grLine");

		for (Actor plug: grPlug.getChildren()) {
			// Start positions are saved in child order so replay can return plug i to slot i.
			initPlugPos.add(GUI.actorPos(plug));
			plug.addListener(new ClickListener() {

				float offsetX, offsetY;

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// The gap between the plug's corner and the finger keeps the grab point under
					// the finger while dragging.
					offsetX = plug.getX() - event.getStageX();
					offsetY = plug.getY() - event.getStageY();
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);

					// Unplugging before the search frees the old socket, so a plug dragged away
					// and dropped on nothing ends up loose.
					unplug(plug);
					Actor other = getCollidePlugged(plug);
					if (other != null) {
						plug(plug, other.getZIndex());
						if (mapPlugged.size == grMouse.getChildren().size)
							win();
					}
				}

				@Override
				public void touchDragged(InputEvent event, float x, float y, int pointer) {
					super.touchDragged(event, x, y, pointer);
					plug.setPosition(event.getStageX() + offsetX, event.getStageY() + offsetY);
				}

			});
		}
	}

	/**
	 * Seats the plug against the socket's left edge plus 5, centred vertically, with the plugged
	 * texture, shows its shock and plays the sound.
	 */
	void plug(Actor plug, int index) {
		mapPlugged.put(index, plug);
		Actor actorPlugged = grPlugged.getChild(index);
		GActor.get(plug).drawable("emouse_" + textures[plug.getZIndex()] + "_adapter2")
				.pos(actorPlugged.getX(Align.left) + 5, actorPlugged.getY(Align.center), Align.left);

		getShock(plug.getZIndex()).setVisible(true);
		GSound.playEffect("mouse_electric");
	}

	@Override
	public void replay() {
		super.replay();

		setTime();
		for (int i = 0; i < 3; i++) {
			Actor plug = grPlug.getChild(i);
			GActor.get(plug).pos(initPlugPos.get(i));
			unplug(plug);
		}
	}
}
