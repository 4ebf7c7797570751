/*
 * An odd-one-out game played over levels, each child of "levels" being one level's group of boxes.
 * loadLevel fades the other levels out and this one in, then shuffles where its boxes stand.
 * Clicking the box named "khac" shrinks it away and moves to the next level. Clicking any other
 * box wobbles it and loses. Going past the last level wins.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

import game.core.util.GUI;

import extend.relax.ui.toptop.ToptopGame;

import game.core.scene2d.GActor;
import game.core.scene2d.GSound;

public class DifferentBox extends ToptopGame {
	int level;
	Group grLevel;

	private void nextLevel() {
		loadLevel(level+1);
	}

	void hideAll() {
		for (Actor actor : grLevel.getChildren()) {
			GActor.get(actor).clearAction().action(Actions.sequence(Actions.fadeOut(0.3f), Actions.visible(false)));
		}
	}

	void loadLevel(int level) {
		// With three levels, finishing index 2 calls loadLevel(3), which wins.
		if (level >= grLevel.getChildren().size) {
			win();
			return;
		}

		this.level = level;
		hideAll();
		Group group = (Group) grLevel.getChild(this.level);
		group.setVisible(true);
		group.clearActions();
		GActor.get(group).clearAction().visible(true).opacity(0).action(Actions.sequence(Actions.fadeIn(0.3f)));
		// The positions are read before the shuffle and handed out in the new order, so each box
		// takes the place of another box.
		Array<Vector2> positions = new Array<>();
		for (Actor actor : group.getChildren()) {
			positions.add(GUI.actorPos(actor));
		}
		group.getChildren().shuffle();
		for (int i = 0; i < group.getChildren().size; i++) {
			Actor item = group.getChild(i);
			Vector2 v = positions.get(i);
			item.setPosition(v.x, v.y, Align.center);
			// Boxes are reused on replay, so old listeners are removed and the scale is reset; a
			// box shrunk to 0 last round would otherwise stay invisible.
			item.clearListeners();
			item.setScale(1, 1);
			item.addListener(new ClickListener() {
				private void goNextLevel() {
					nextLevel();
				}
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					// Each box reacts to only one click.
					item.clearListeners();
					if (item.getName().equals("khac")) {
						GSound.playEffect("differentbox_box");
						item.addAction(Actions.sequence(Actions.scaleTo(0, 0, .4f),
							Actions.run(() -> goNextLevel())));
					}
					else {
						item.addAction(Actions.sequence(Actions.rotateBy(20, .1f), Actions.rotateBy(-20, .1f)));
						lose();
					}
				}
			});
		}
	}

	@Override
	public void loadView() {
		super.loadView();
		addActor(clone);
		grLevel = findActor("levels");
		// Every level starts hidden until loadLevel shows one.
		for (Actor actor : grLevel.getChildren()) {
			actor.setVisible(false);
		}
	}

	@Override
	public void replay() {
		super.replay();
		setTime();
		loadLevel(0);
	}
}
