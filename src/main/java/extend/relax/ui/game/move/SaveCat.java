/*
 * A timed rescue game. Each replay rebuilds the layout and moves the "cathero" group up and down
 * between two marker heights, with the rope following it. Over the same replay a fuse rope burns
 * down for five seconds and calls lose when it runs out. Tapping "touch" sprays water and runs cb,
 * which wins if the water overlaps the firebomb at that instant and loses otherwise.
 */
package extend.relax.ui.game.move;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.FloatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import editor.object.ActorParser;
import game.core.util.GUI;

import extend.relax.ui.toptop.ToptopGame;

import game.core.scene2d.GActor;
import game.core.scene2d.GSound;

public class SaveCat extends ToptopGame {

	@Override
	public void loadView() {
		super.loadView();
		addActor(clone);

		grGameData = getDataAndRemove(findActor("grGame"));
		grView = findActor("grView");

		GActor.get(findActor("touch")).visible(true).addListener(() -> {
			save();
		});

	}

	String grGameData;
	Group grView;

	/**
	 * The water grows out from its left edge by scaling x from 0 to 1 in 0.1s, then fades. cb is
	 * null-checked because it is only assigned in replay.
	 */
	private void save() {
		GSound.playEffect("savecat_Fire put out 7");
		water.setVisible(true);

		GActor.get(water).origin(Align.left).scl(0, 1)
				.action(Actions.sequence(Actions.scaleTo(1, 1, .1f), Actions.fadeOut(.5f)));
		if (cb != null) {
			cb.run();
		}
	}

	Actor water;

	@Override
	public void replay() {
		super.replay();
		delayWin = 1;
		setTime();

		grView.clearChildren();
		grView.addActor(ActorParser.jsonToActor(grGameData));

		GSound.playEffect("savecat_Flamethrower Fire Loop", true);
		Group cathero = findActor("cathero");
		water = cathero.findActor("water");
		this.water.setVisible(false);

		// The two children of "move" only supply the lower and upper turning heights y1 and y2.
		// The group itself is removed once these have been read.
		Group move = findActor("move");
		float y1 = move.getChild(0).getY(Align.center);
		float y2 = move.getChild(1).getY(Align.center);

		Actor rope = findActor("rope");
		// This action runs every frame and never finishes because it returns false. Speed 300 px/s
		// flips sign only after the hero passes y2 going up or y1 going down, so it can overshoot
		// a bound by one step, e.g. 5 px at 60 fps.
		cathero.addAction(new Action() {
			float speed = 300;

			@Override
			public boolean act(float delta) {
				cathero.moveBy(0, speed * delta);

				if ((speed > 0 && cathero.getY() > y2) || (speed < 0 && cathero.getY() < y1)) {
					speed *= -1;
				}

				rope.setY(cathero.getY(Align.bottom), Align.bottom);
				return false;
			}
		});

		move.remove();

		Image ropebomb = findActor("ropebomb");
		Actor firebomb = findActor("firebomb");

		// h1 fixes the fuse's top edge, so the shrinking image stays hung from the same top.
		float h1 = ropebomb.getY(Align.top);
		TextureRegion rg = ((TextureRegionDrawable) ropebomb.getDrawable()).getRegion();

		// This runs from 0 to 1 over 5 seconds. At percent 0.4 the fuse is drawn at 60% height and
		// the firebomb is centred on its new bottom. end() triggers lose.
		ropebomb.addAction(new FloatAction(0, 1, 5) {

			protected void update(float percent) {
				super.update(percent);
				GUI.setProgressHeight(ropebomb, 1 - percent, rg);
				ropebomb.setY(h1, Align.top);

				firebomb.setY(ropebomb.getY(Align.bottom), Align.center);
			}

			@Override
			protected void end() {
				super.end();
				lose();
			}
		});

		// Both rectangles use stage positions, so the water and the firebomb can sit in different
		// groups. Rectangle.tmp and tmp2 are shared scratch objects.
		cb = () -> {
			Rectangle r1 = Rectangle.tmp;
			Rectangle r2 = Rectangle.tmp2;

			Vector2 v = GUI.actorStagePos(water);
			r1.set(v.x, v.y, water.getWidth(), water.getHeight());

			v = GUI.actorStagePos(firebomb);
			r2.set(v.x, v.y, firebomb.getWidth(), firebomb.getHeight());

			if (r1.overlaps(r2)) {
				// Clearing the fuse's actions stops its end() from calling lose after the win.
				ropebomb.clearActions();
				firebomb.remove();
				GSound.stopLoopSounds();
				win();
			} else {
				lose();
			}
		};
	}

	Runnable cb;
}
