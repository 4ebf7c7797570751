/*
 * Runs a puzzle where the shapes in a rebuilt layout are turned back to their authored angles.
 * Each shape after the first has its authored angle saved as the target, is reset to 0 and made
 * rotatable, with a sound on press and release. An action on the group checks every frame, while
 * not paused, whether all shapes are within tolerance and then wins.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.ObjectMap;

import editor.object.ActorParser;

import extend.relax.ui.UIUtils;
import extend.relax.ui.toptop.ToptopGame;
import extend.relax.ui.toptop.ToptopUtils;

import game.core.scene2d.GSound;

import com.badlogic.gdx.Gdx;

public class FixShape extends ToptopGame
{

	Group grView;
	String grGameData;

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
		grView.clearChildren();

		Group group = (Group) ActorParser.jsonToActor(grGameData);
		grView.addActor(group);

		ToptopUtils.movingGame(this);

		ObjectMap<Actor, Float> rotations = new ObjectMap<Actor, Float>();
		// Starts at 1, so the group's first child is never rotated or checked.
		for (int i = 1; i < group.getChildren().size; i++) {
			Actor actor = group.getChild(i);
			rotations.put(actor, UIUtils.getSimpleRotation(actor.getRotation()));
			actor.setRotation(0);
			UIUtils.addRotaterOrigin(actor);
			actor.addListener(new ClickListener() {

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playEffect("fixshape_fix");
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
					GSound.playEffect("fixshape_fix");
				}
			});
		}

		group.addAction(new Action() {

			// Always returns false so the check runs each frame; an early false just means a shape
			// is not yet close enough.
			@Override
			public boolean act(float delta) {

				if (!isPause()) {
					for (ObjectMap.Entry<Actor, Float> entry: rotations.entries()) {
						float r = UIUtils.getSimpleRotation(entry.key.getRotation());
						// Tolerance of 10 degrees on the normalised angle, either way round 0.
						float diff = Math.abs(entry.value - r);
						// For example, a target of 355 and a rotation of 3 give diff 352 and a
						// wrap gap of 8, which passes, while 350 against 5 gives 15 and fails.
						if (Math.min(diff, 360 - diff) > 10)
							return false;
					}

					win();
				}
				return false;
			}

		});
	}
}
