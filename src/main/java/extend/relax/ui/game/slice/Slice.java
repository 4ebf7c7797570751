/*
 * A timed slicing game: a knife sweeps across a chosen item, and each touch drops the knife,
 * counting a slice only when the cut image accepts a cut at the knife's center. Reaching the
 * target count wins, and finishing the sweep first loses. The items group is detached in loadView
 * and serves only as a pool of textures.
 */
package extend.relax.ui.game.slice;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import editor.object.ActorUtils;

import extend.relax.ui.CutableImage;
import extend.relax.ui.toptop.ToptopGame;

import game.core.scene2d.GActor;
import game.core.scene2d.GSound;

public class Slice extends ToptopGame {

	@Override
	public void loadView() {
		super.loadView();
		addActor(clone);

		items = findActor("items");
		items.remove();

		knife = findActor("knife");
		item = findActor("item");

		lbDesc = findActor("lbDesc");

		GActor.get(findActor("touch")).visible(true).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				cut();
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		item.setVisible(false);
	}

	private void cut() {
		float dis = item.getHeight();
		// Dips by the item's height and comes back in 0.1 seconds in total. The count changes only
		// when imgCut.cut reports a cut.
		knife.addAction(Actions.sequence(Actions.moveBy(0, -dis, 0.05f), Actions.moveBy(0, dis, 0.05f)));
		if (imgCut.cut(knife.getX(Align.center))) {
			GSound.playEffect("slice_cut");
			countCut += 1;
			update();
			if (countCut == countWin) {
				win();
			}
		}
	}

	@Override
	public void end() {
		super.end();
		// Stops the sweep so its trailing lose() cannot fire after the round is over.
		knife.clearActions();
	}

	float duration;

	@Override
	public void replay() {
		super.replay();
		setTime();

		// When no child of items is named by prefab, a random child supplies the texture.
		Image ig = items.findActor(prefab);
		if (ig == null)
			ig = (Image) items.getChildren().random();
		setItem(ActorUtils.getTextureName(ig));

		// The target is 30, 40, 50 or 60 slices.
		countWin = 30 + MathUtils.random(0, 3) * 10;
		countCut = 0;
		update();
	}

	int countCut;
	int countWin;
	Group items;
	Actor item;
	CutableImage imgCut;
	Actor knife;
	Label lbDesc;

	void setItem(String texture) {
		Vector2 p = new Vector2(item.getX(Align.center), item.getY(Align.bottom));
		GActor.get(item).drawableResize(texture).pos(p.x, p.y, Align.bottom);

		if (imgCut != null) {
			imgCut.remove();
		}
		imgCut = new CutableImage(ActorUtils.getTextureName((Image) item));
		item.getParent().addActor(imgCut);
		imgCut.setPosition(item.getX(), item.getY());
		imgCut.setDst(1);

		knife.toFront();
		// The knife starts centered 50 units left of the item and travels the item's width plus
		// 100 at 35 units per second. A 250-wide item gives 350 units over 10 seconds, after which
		// lose() runs.
		knife.setX(item.getX() - 50, Align.center);
		knife.setY(item.getY(Align.top), Align.bottom);
		float d = item.getX(Align.right) + 50 - (item.getX() - 50);
		duration = d / 35f;
		knife.clearActions();
		knife.addAction(Actions.sequence(Actions.moveBy(d, 0, duration), Actions.run(() -> {
			lose();
		})));
	}

	void update() {
		lbDesc.setText("Slices require: " + countWin + "\nCurrent slices: " + countCut);
	}

	public static String prefab = "";
}
