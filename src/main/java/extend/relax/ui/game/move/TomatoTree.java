/*
 * A tap-to-plant mini game: each replay rebuilds the play area from saved layout data, keeps two
 * hint hands fixed to the movable piece, and swaps them for a fading release hand on touch.
 * Winning clears the soil, glow and piece, then slides the hidden tree up into place. loadView
 * must run before replay, because replay reads the data and group that loadView stores.
 */
package extend.relax.ui.game.move;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import editor.object.ActorParser;

import extend.relax.ui.toptop.ToptopGame;
import extend.relax.ui.toptop.ToptopUtils;

import game.core.scene2d.GActor;
import game.core.scene2d.GSound;

public class TomatoTree extends ToptopGame {
	@Override
	public void loadView() {
		super.loadView();
		addActor(clone);
		grGameData = getDataAndRemove(findActor("grGame"));
		grView = findActor("grView");
	}

	Group grView;
	String grGameData;
	Actor move;
	Actor hand1;
	Actor hand2;
	Actor tree;
	Actor hand;

	/**
	 * Offsets are taken once, when this is called, so the hands keep their current distance from
	 * move. The custom action returns false and so never completes; it repositions both hands on
	 * every frame.
	 */
	void moveHand() {
		Actor target = move;
		Vector2 areaFrom = new Vector2(hand1.getX(), hand1.getY()).sub(target.getX(), target.getY());
		Vector2 areaTo = new Vector2(hand2.getX(), hand2.getY()).sub(target.getX(), target.getY());
		target.addAction(new Action() {
			@Override
			public boolean act(float delta) {
				hand1.setPosition(target.getX() + areaFrom.x, target.getY() + areaFrom.y);
				hand2.setPosition(target.getX() + areaTo.x, target.getY() + areaTo.y);
				return false;
			}
		});
	}

	@Override
	public void replay() {
		super.replay();
		setTime();

		grView.clearChildren();
		grView.addActor(ActorParser.jsonToActor(grGameData));

		(tree = findActor("tree")).setVisible(false);

		move = findActor("move");
		hand1 = findActor("hand1");
		hand2 = findActor("hand2");
		moveHand();
		ToptopUtils.movingGame(this);
		delayWin = 1.5f;

		GActor.get(findActor("touch")).addListener(() -> {
			hand = GActor.img("tomatotree_08_Hand_release").parent(grView).pos(move, Align.center, Align.bottom)
					.action(Actions.sequence(Actions.delay(0.5f), Actions.fadeOut(0.5f), Actions.removeActor())).get();
			hand1.remove();
			hand2.remove();
		});
	}

	@Override
	public void win() {
		super.win();
		GSound.playEffect("tomato_ting");
		findActor("land").addAction(Actions.sequence(Actions.fadeOut(0.3f), Actions.removeActor()));
		findActor("glow").setVisible(false);
		move.addAction(Actions.sequence(Actions.fadeOut(0.3f), Actions.removeActor()));

		// Moves the tree down by its own height so its top sits where its bottom was. For example,
		// bottom 100 and height 200 gives bottom -100; the move below reads the new top (100) and
		// brings the bottom back up to 100 over 1 second.
		tree.setY(tree.getY(Align.bottom), Align.top);
		tree.setVisible(true);
		GSound.playEffect("tomato_plantgrowth");
		tree.addAction(Actions.sequence(Actions.delay(0.3f), Actions.moveToAligned(tree.getX(Align.center),
				tree.getY(Align.top), Align.bottom, 1f)));
	}
}
