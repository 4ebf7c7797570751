/*
 * Runs a matching game where each item on the left is joined by a dragged line to an item on the
 * right. The layout is stored as JSON at load and rebuilt on each replay, after which the left,
 * right and target groups get their positions shuffled. Each drag makes a fresh line image that is
 * kept only when the drop lands on a free item in the opposite group. After three joins the game
 * is won if every pair shares a name, and otherwise every image turns grey and the game is lost.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

import game.core.scene2d.GActor;
import editor.object.ActorParser;
import editor.object.ActorUtils;
import game.core.util.GUI;

import extend.relax.ui.toptop.ToptopGame;
import extend.relax.ui.toptop.ToptopUtils;

import game.core.scene2d.GSound;

public class FaceMerge extends ToptopGame
{

	Group grView, left, right, grLine;
	/**
	 * Source item to target item for each join made so far.
	 */
	ObjectMap<Actor, Actor> map = new ObjectMap<Actor, Actor>();
	String grGameData;

	private void connect(Actor src, Actor tar) {
		GSound.playEffect("facemerge_connect_sound");
		map.put(src, tar);
		// The outcome is judged only once the third join is made.
		if (map.size == 3) {
			if (checkWin()) {
				win();
			} else {
				ActorUtils.traverseActor(grView, actor -> {
					if (actor instanceof Image)
						actor.setColor(ToptopUtils.GRAY_COLOR);
				});
				lose();
			}
		}
	}

	void addListener(Group group) {
		for (Actor item: group.getChildren()) {

			// The stage position at listener setup is where every line from this item starts.
			Vector2 start = GUI.actorStagePos(item);

			item.addListener(new ClickListener() {

				Actor line;

				// Sets the line's width to the distance from start to dst and turns it about its
				// left end to point at dst.
				void drawLine(Vector2 dst) {
					line.setVisible(true);
					Vector2 vec = dst.sub(start);
					line.setWidth(vec.len());
					line.setOrigin(Align.left);
					line.setRotation(vec.angleDeg(Vector2.X));
					line.setPosition(start.x, start.y, Align.left);
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// Each press makes a new hidden line under grLine; it is shown only once the
					// finger moves.
					line = GActor.img("facemerge_line").parent(grLine).visible(false).get();
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);

					Group oppo = getOpposite(item.getParent());
					// The drop point is mapped into the opposite group's space, and the parent of
					// the actor hit there is taken as the target item.
					Vector2 pos = oppo.stageToLocalCoordinates(new Vector2(event.getStageX(), event.getStageY()));
					Actor hit = oppo.hit(pos.x, pos.y, true);
					if (hit != null) {
						Actor tar = hit.getParent();
						if (canConnect(item, tar)) {
							connect(item, tar);
							drawLine(GUI.actorStagePos(tar));
							return;
						}
					}

					// A drop on no item, or on one already joined, hides this press's line.
					line.setVisible(false);
				}

				@Override
				public void touchDragged(InputEvent event, float x, float y, int pointer) {
					super.touchDragged(event, x, y, pointer);
					if (line != null)
						drawLine(new Vector2(event.getStageX(), event.getStageY()));
				}

			});
		}
	}

	boolean canConnect(Actor src, Actor tar) {
		// Each item takes part in one connection, as its source or its target.
		return !map.containsKey(src) && !map.containsValue(src, true)
				&& !map.containsKey(tar) && !map.containsValue(tar, true);
	}

	boolean checkWin() {
		for (ObjectMap.Entry<Actor, Actor> entry: map.entries()) {
			// A pair counts as correct only when source and target have equal names.
			if (!entry.key.getName().equals(entry.value.getName()))
				return false;
		}
		return true;
	}

	Group getOpposite(Group group) {
		return group == left ? right: left;
	}

	@Override
	public void loadView() {
		super.loadView();

		addActor(clone);

		grGameData = getDataAndRemove(findActor("grGame"));
		grView = findActor("grView");
	}

	@Override
	public void replay() {
		super.replay();

		setTime();
		// The view is rebuilt from the stored JSON, so lines, colours and listeners from the last
		// round are dropped with it.
		grView.clearChildren();
		grView.addActor(ActorParser.jsonToActor(grGameData));

		map.clear();
		// The groups are looked up again because the rebuilt view holds new actors.
		grLine = findActor("grLine");

		left = findActor("left");
		right = findActor("right");
		swap(left);
		swap(right);
		swap((Group) findActor("target"));

		addListener(left);
		addListener(right);

		delayLose = 1f;
		delayWin = .5f;
	}

	/**
	 * Saves the children's positions, shuffles their order, then gives each child the saved
	 * position of the index it now has, so the slots stay the same but which item sits in each is
	 * random.
	 */
	void swap(Group group) {
		Array<Vector2> a = new Array<Vector2>();
		for (Actor actor: group.getChildren())
			a.add(GUI.actorPos(actor));

		group.getChildren().shuffle();

		for (Actor actor: group.getChildren())
			GActor.get(actor).pos(a.get(actor.getZIndex()));
	}
}
