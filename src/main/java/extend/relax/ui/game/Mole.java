/*
 * Runs a whack-a-mole round. A repeating action on grView pops a Mouse out of a random free hole
 * every 0.1 to 0.3 seconds. Each Mouse rises, waits, sinks and removes itself unless tapped.
 * mapHoles links each hole to its latest Mouse so free holes can be found. Tapping swings the
 * hammer and leaves a beaten mole in place, and hitting as many moles as there are holes wins.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

import editor.object.ActorParser;

import extend.relax.ui.toptop.ToptopGame;

import game.core.load.LoaderImp;
import game.core.scene2d.GActor;
import game.core.scene2d.GSound;

public class Mole extends ToptopGame {

	String grGameData;
	Group grView;
	Group grHoles;
	Group grMole;
	Actor hammer;
	int count;

	ObjectMap<Actor, Actor> mapHoles = new ObjectMap<>();

	float nextTime;
	static final float MIN_NEXT_TIME = .2f;

	private void addRandomAction() {
		nextTime = 1;
		grView.addAction(new Action() {
			float t = 0;
			float next = 0;

			@Override
			public boolean act(float delta) {
				// This action returns false every time, so it stays on grView. Once end is set, it
				// only stops spawning.
				if (end) {
					return false;
				}
				t += delta;
				// next starts at 0, so the first mole appears on the first call with a positive
				// delta.
				if (t > next) {
					randomMole();
					next = MathUtils.random(.1f, .3f);
					t = 0;
				}
				return false;
			}
		});
	}

	private void randomMole() {
		Array<Actor> mHole = getEmptyHoles();
		if (mHole.size == 0) {
			return;
		}
		Mouse mouse = new Mouse();
		Actor hole = mHole.random();
		mapHoles.put(hole, mouse);

		GActor.get(mouse).parent(grMole).pos(hole.getX(Align.center), hole.getY(Align.center) - 7, Align.bottom);
		final float height = mouse.getHeight();
		// The mole's height grows from 0 to full in 0.3 s, holds for 0.1 s (MIN_NEXT_TIME / 2),
		// shrinks over 0.2 s, and then the actor is removed. draw turns the current height into
		// how much of the mole shows.
		mouse.addAction(Actions.sequence(new TemporalAction(.3f) {
			@Override
			protected void update(float percent) {
				mouse.setHeight(height * percent);
			}
		}, Actions.delay(MIN_NEXT_TIME / 2), new TemporalAction(.2f) {
			@Override
			protected void update(float percent) {
				mouse.setHeight(height * (1 - percent));
			}
		}, Actions.removeActor()));
	}

	Array<Actor> getEmptyHoles() {
		Array<Actor> emptyHole = new Array<>();

		for (Actor hole : grHoles.getChildren()) {
			if (!haveMoleAtHole(hole)) {
				emptyHole.add(hole);
			}
		}
		return emptyHole;
	}

	boolean haveMoleAtHole(Actor hole) {
		Actor mole = mapHoles.get(hole);
		if (mole == null) {
			return false;
		}
		// A removed Mouse has no stage, so its hole counts as empty again without the map entry
		// being cleared.
		return mole.getStage() != null;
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

		grView.clear();
		// Each round is rebuilt from the saved JSON, which gives fresh holes and an empty mole
		// layer. The lookups below must come after this.
		grView.addActor(ActorParser.jsonToActor(grGameData));

		grHoles = findActor("grHoles");
		grMole = findActor("grMole");
		hammer = findActor("hammer");
		hammer.setVisible(false);
		count = 0;

		addRandomAction();
	}

	public class Mouse extends Actor {

		float minU;
		float minV;
		float maxV;
		float maxU;

		TextureRegion region;

		public Mouse() {
			setRegion("mole_04_Mole_Smile");
			addListener(new ClickListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GActor.get(hammer).clearAction().pos(getX(Align.center) + 10, getY() + 120, Align.center)
							.visible(true).rotate(90).opacity(1).moveY(50)
							.action(Actions.sequence(Actions.moveBy(0, -50, 0.05f), Actions.delay(0.5f), Actions.fadeOut(0.2f), Actions.visible(false)));
					// Clearing actions cancels the sink-and-remove sequence, so a beaten mole
					// stays and its hole is never free again this round. Clearing listeners stops
					// one mole from counting twice.
					clearActions();
					clearListeners();
					if(Mouse.this.isMole()) {
						setRegion("mole_05_Mole_beaten");
						// Restores full height, because the tap may land mid-rise.
						setHeight(region.getRegionHeight());
						count++;
						// With six holes, for example, the sixth hit wins.
						if (count == grHoles.getChildren().size) {
							win();
						}
						GSound.playEffect("mole_nicehit");
					}
					return super.touchDown(event, x, y, pointer, button);
				}
			});
		}

		@Override
		public void draw(Batch batch, float parentAlpha) {
			Color color = batch.getColor();
			float a = color.a;
			batch.setColor(color.r, color.g, color.b, getColor().a);

			// Only the part of the texture matching the current height is drawn
			maxV = minV + getHeight() / region.getTexture().getHeight();

			// Bottom vertices get maxV and top vertices get minV, so the quad shows the top
			// getHeight() rows of the region unstretched. With a 512-high texture and height 64, V
			// spans 0.125 down from minV, and the mole appears to rise out of the hole.
			batch.draw(region.getTexture(), getX(), getY(), getWidth(), getHeight(), minU, maxV, maxU, minV);
			batch.setColor(color.r, color.g, color.b, a);
		}

		void setRegion(String regionName) {
			setRegion(LoaderImp.getTextureRegion(regionName));
		}

		void setRegion(TextureRegion region) {
			this.region = region;
			setSize(region.getRegionWidth(), region.getRegionHeight());
			minU = region.getU();
			minV = region.getV();
			maxU = region.getU2();
			maxV = region.getV2();
		}

		boolean isMole() {
			// Always true here, so every tap on a Mouse counts as a hit.
			return true;
		}
	}
}
