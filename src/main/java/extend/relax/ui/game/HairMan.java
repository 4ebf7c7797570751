/*
 * Runs a game where a hand circles a hidden circle and each tap thrusts it inward, planting a hair
 * cloned near the centre. The layout is rebuilt from stored JSON on each replay, and a float
 * action sweeps the hand's angle through the round. The sweep, the touch listener and hit share
 * the same vectors and counter, so the hand's current offset from the centre is what a tap thrusts
 * back along. Planting the sixtieth hair wins.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.FloatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import editor.object.ActorParser;
import game.core.util.GUI;

import extend.relax.ui.toptop.ToptopGame;

import game.core.scene2d.GActor;
import game.core.scene2d.GSound;

import java.util.concurrent.atomic.AtomicInteger;

public class HairMan extends ToptopGame
{

	Group grView;
	Label lbDesc;
	String grGameData;

	private void setGame() {
		int total = 60;
		Group grGame = (Group) ActorParser.jsonToActor(grGameData);
		grView.clearChildren();
		grView.addActor(grGame);

		Actor circle = findActor("circle");
		circle.setVisible(false);

		Vector2 center = GUI.actorStagePos(circle);

		Vector2 vec = new Vector2();
		Actor hand = findActor("hand");
		float radius = circle.getWidth() / 2;

		Vector2 pos = new Vector2();
		// Sweeps the angle from -10 to -170 over 15 seconds, placing the hand radius + 150 out
		// from the circle's centre along (-1, 0) turned by the angle; at -90 that is straight
		// above the centre with rotation 0.
		grGame.addAction(new FloatAction(-10, -170, 15) {

			@Override
			public boolean act(float delta) {
				boolean b = super.act(delta);
				vec.set(-1, 0).rotateDeg(getValue());
				// scl changes vec in place, so vec holds the full offset from the centre that hit
				// reads.
				pos.set(center).add(vec.scl(radius + 150));
				hand.setPosition(pos.x, pos.y, Align.center);
				hand.setRotation(getValue() + 90);
				return b;
			}

		});

		Actor hair = findActor("hairman_hair");

		Vector2 offset = new Vector2();
		Vector2 target = new Vector2();
		// Hairs planted so far, shared with the listener and hit.
		AtomicInteger count = new AtomicInteger();
		GActor.get(findActor("touch")).clearListener().visible(true)
				.addListener(new HairTouchListener(this, offset, vec, hand, hair, grGame, target, center, count,
						total));
	}

	@Override
	public void loadView() {
		super.loadView();
		addActor(clone);
		lbDesc = findActor("lbDesc");
		grView = findActor("grView");
		grGameData = getDataAndRemove(findActor("grGame"));
	}

	@Override
	public void replay() {
		super.replay();
		setTime();
		setGame();
	}

	public static void hit(HairMan hairMan, Vector2 offset, Vector2 vec, Actor hand, Actor hair, Group game,
			Vector2 target, Vector2 center, AtomicInteger count, int total) {
		// Taps after the game has ended do nothing.
		if (hairMan.end) return;

		GSound.playEffect("hairman_hit");
		// The thrust is the hand's offset reversed, so the hand moves to the circle's centre over
		// 0.1 s and then back.
		offset.set(vec).scl(-1);
		// Clearing actions cancels any thrust still running before the new one starts.
		hand.clearActions();
		hand.addAction(Actions.sequence(Actions.moveBy(offset.x, offset.y, .1f), Actions.run(() -> {
			Actor actor = ActorParser.cloneActor(hair);
			GActor.get(actor).parent(game).pos(GUI.actorStagePos(hair)).rotate(hand.getRotation());
			// The clone, rotated like the hand, is pushed 60 units toward the centre from the hair
			// template's position.
			target.set(center).sub(actor.getX(Align.center), actor.getY(Align.center));
			target.nor().scl(60);
			actor.moveBy(target.x, target.y);
			count.getAndIncrement();
			hairMan.lbDesc.setText("Hair transplant\n" + count.get() + "/" + total);
			if (count.get() == total)
				hairMan.win();
		}), Actions.moveBy(-offset.x, -offset.y, .1f)));
	}

}
