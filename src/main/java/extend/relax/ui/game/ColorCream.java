package extend.relax.ui.game;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.ObjectMap;

import game.core.scene2d.GActor;
import editor.object.ActorParser;

import extend.relax.ui.toptop.ToptopGame;
import extend.relax.ui.toptop.ToptopUtils;

import game.core.scene2d.GSound;

import com.badlogic.gdx.Gdx;

/**
 * A minigame in which each fruit is tapped and sent flying across the cream blocks. A blob wins
 * when its final paint colour matches its own name.
 */
public class ColorCream extends ToptopGame {
	Group grView, grCream, grFruit;
	String grGameData;
	ObjectMap<Actor, String> mapColor = new ObjectMap<>();

	private void addMoveListener(Actor actor, Vector2 move) {
		actor.addListener(new ClickListener() {
			private void endPaintAction() {
				// Taken out of the fruits before the end check, which waits for those still flying.
				actor.remove();
				endPaint();
			}
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Clearing the listeners makes each fruit fire only once. checkEnd then treats a
				// fruit with no listeners as used, and one still moving as not yet landed.
				actor.clearListeners();
				// The unit direction is scaled to 1000 units, so the fruit travels that far in one
				// second before it is removed.
				move.scl(1000);
				actor.addAction(Actions.sequence(Actions.moveBy(move.x, move.y, 1),
					Actions.run(() -> endPaintAction()), Actions.removeActor()));
				actor.addAction(new Action() {
					private void paintAt(Actor cream) {
						paint(cream, actor.getName());
					}
					@Override
					public boolean act(float delta) {
						Rectangle rect =ToptopUtils.getRect(actor, Rectangle.tmp);
						for (Actor cream : grCream.getChildren()) {
							if (rect.overlaps(ToptopUtils.getRect(cream, Rectangle.tmp2))
									&& !actor.getName().equals(mapColor.get(cream))) {
								// Painting is posted to a later frame rather than done inside act,
								// because act runs while grCream's children are being iterated. A
								// cream already this colour is not painted again.
								Gdx.app.postRunnable(() -> paintAt(cream));
							}
						}
						// Returning false keeps this overlap check running every frame until
						// removeActor ends the fruit.
						return false;
					}
				});
			}
		});
	}

	private void endPaint() {
		if (end)
			return;
		if (checkEnd()) {
			if (checkWin()) {
				win();
			}
			else {
				lose();
			}
		}
	}

	private void paint(Actor cream, String color) {
		GActor.get(cream).drawable("colorcream_cream_"+ color);
		mapColor.put(cream, color);
		GSound.playEffect("sfx_swooshing");
	}

	boolean checkEnd() {
		for (Actor item : grFruit.getChildren()) {
			if (item.getListeners().size > 0 || item.hasActions())
				return false;
		}
		return true;
	}

	boolean checkWin() {
		if (!checkEnd())
			return false;
		for (Actor item : grCream.getChildren()) {
			String color = mapColor.get(item);
			if (color == null || !color.equals(item.getName()))
				return false;
		}
		return true;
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
		grView.clearChildren();
		// Each replay rebuilds the board from the saved JSON, so the fruits and listeners come
		// back fresh.
		grView.addActor(ActorParser.jsonToActor(grGameData));
		mapColor.clear();
		grCream = findActor("cream");
		grFruit = findActor("fruit");
		addMoveListener(grFruit.findActor("0"), new Vector2(0, 1));
		addMoveListener(grFruit.findActor("2"), new Vector2(0, 1));
		addMoveListener(grFruit.findActor("1"), new Vector2(-1, 0));
		addMoveListener(grFruit.findActor("3"), new Vector2(-1, 0));
	}
}
