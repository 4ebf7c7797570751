/*
 * An arrow-climbing game. Each replay rebuilds the layout and gives the prince three per-frame
 * actions plus a PhysicAction without bounce. A tap on "touch" slides the last arrow in "grArrow"
 * to the first arrow's x and adds a clone shifted by dyArrow. Touching the second-to-last arrow
 * launches the prince upward, and overlapping an arrow whose centre is at or above the prince's
 * bottom loses. Reaching the princess's stage height wins, while the layout scrolls down to keep
 * the prince at or below stage y 0.
 */
package extend.relax.ui.game.move;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import editor.object.ActorParser;
import game.core.util.Debug;
import game.core.util.GUI;

import extend.relax.ui.toptop.ToptopGame;

import game.core.scene2d.GActor;

import physics.PhysicAction;

public class SavePrince extends ToptopGame {

	@Override
	public void loadView() {
		super.loadView();
		addActor(clone);
		grView = findActor("grView");

		grGameData = getDataAndRemove(findActor("grGame"));

		GActor.get(findActor("touch")).visible(true).addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				shoot();
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		// Logs the name of each touched target. Any exception while logging is ignored, so the
		// touch still reaches super.
		addListener(new ClickListener() {

			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				try {
					Debug.Log(event.getTarget().getName());
				} catch (Exception e) {
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}

	private void shoot() {
		// Taps are ignored once the game has ended.
		if (end) {
			return;
		}

		Actor prepareArrow = getPrepareArrow();
		// move sideway
		prepareArrow.addAction(Actions.moveTo(getFirstArrow().getX(), prepareArrow.getY(), .2f));

		// shoot
		Actor child = ActorParser.cloneActor(prepareArrow);
		// getPrepareArrow and getMovedArrow index from the end of grArrow's children, so the order
		// in which clones join grArrow decides which arrow plays which role.
		GActor.get(child).parent(grArrow).moveY(dyArrow);
	}

	/**
	 * This is the vertical gap from the first arrow to the prepare arrow. For example, a prepare
	 * arrow at y 300 and a first arrow at y 100 give 200.
	 */
	float dyArrow;// when shoot
	Actor prince, princess, princeEndPos;
	Group grArrow;

	String grGameData;
	Group grView;

	void addView() {

		grView.clearChildren();
		Actor g = ActorParser.jsonToActor(grGameData);
		grView.addActor(g);

		grArrow = findActor("grArrow");
		prince = findActor("prince");
		princess = findActor("princess");
		princeEndPos = findActor("princeEndPos");
		heart = findActor("heart");
		heart.setVisible(false);
		princeEndPos.setVisible(false);

		// Every arrow is checked each frame. A hit darkens the prince and clears all its actions,
		// including the physics, then drops it 1000 px after 0.3s. Touching the moved arrow
		// instead resets the velocity and adds an upward 700.
		prince.addAction(new Action() {

			@Override
			public boolean act(float delta) {
				for (Actor child : grArrow.getChildren()) {
					if (collide(prince, child)) {
						if (checkArrowHitPrince(prince, child)) {
							prince.clearActions();
							prince.addAction(Actions.delay(.3f, Actions.moveBy(0, -1000, 1)));

							prince.setColor(GUI.newColor("6B5252FF"));

							lose();
							return true;
						}
					}
				}

				Actor movedArrow = getMovedArrow();
				if (collide(prince, movedArrow)) {
					physicAction.velocity.set(0, 0);
					physicAction.addVelocity(new Vector2(0, 700));
				}
				return false;
			}

		});

		// The first action reads physicAction only when it runs on a later frame, and by then this
		// field has been set.
		physicAction = new PhysicAction();
		physicAction.setBounce(false);
		prince.addAction(physicAction);

		prince.addAction(new Action() {

			@Override
			public boolean act(float delta) {
				float princeY = GUI.actorStagePos(prince).y;
				float princessY = GUI.actorStagePos(princess).y;
				// Stage y is compared, so the scrolling of g below does not change the result.
				if (princeY >= princessY && !end) {
					delayPopup = 1;
					win();
					prince.clearActions();
					prince.addAction(Actions.sequence(Actions.moveTo(princeEndPos.getX(), princeEndPos.getY(), .3f),
							Actions.run(() -> {
								showHeart();
							}), Actions.delay(.3f)));
					return true;
				}
				return false;
			}

		});

		// grArrow needs at least two children here and in every frame check, because getMovedArrow
		// reads index size - 2.
		dyArrow = getPrepareArrow().getY() - getFirstArrow().getY();
		// keep the climbing prince in view
		g.addAction(new Action() {

			@Override
			public boolean act(float delta) {
				Vector2 v = GUI.actorStagePos(prince);
				if (v.y > 0) {
					// For example, a stage y of 40 moves g by -40, putting the prince back at
					// stage y 0. Negative values leave g in place.
					g.moveBy(0, -v.y);
				}
				return false;
			}
		});
	}

	void showHeart() {
		heart.setVisible(true);
	}

	PhysicAction physicAction;
	Actor heart;

	Actor getPrepareArrow() {
		// The last child is the arrow waiting to be shot.
		return grArrow.getChild(grArrow.getChildren().size - 1);
	}

	Actor getMovedArrow() {
		// The second-to-last child is the most recently slid arrow. With fewer than two arrows the
		// index is negative.
		return grArrow.getChild(grArrow.getChildren().size - 2);
	}

	Actor getFirstArrow() {
		return grArrow.getChild(0);
	}

	/**
	 * Local x and y are compared, so this is only meaningful for actors that share a parent. Both
	 * scratch rectangles are shared statics.
	 */
	boolean collide(Actor a1, Actor a2) {
		Rectangle r1 = Rectangle.tmp;
		r1.set(a1.getX(), a1.getY(), a1.getWidth(), a1.getHeight());

		Rectangle r2 = Rectangle.tmp2;
		r2.set(a2.getX(), a2.getY(), a2.getWidth(), a2.getHeight());

		return r1.overlaps(r2);
	}

	boolean checkArrowHitPrince(Actor prince, Actor arrow) {
		// A hit means the arrow's centre is at or above the prince's bottom edge.
		return prince.getY(Align.bottom) <= arrow.getY(Align.center);
	}

	@Override
	public void replay() {
		super.replay();
		setTime();

		addView();
	}
}
