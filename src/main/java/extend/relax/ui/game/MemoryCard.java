/*
 * Runs a pairs-matching game on a 4x4 grid. Each level deals eight face values twice and shows
 * every card face-up for three seconds. It then turns them back and lets the player turn two at a
 * time. Matching pairs fade out and count toward a win, while mismatches turn back after half a
 * second. The shared choosing list holds the current turn's face-up cards, and FlipCard.flipped
 * stops a card from being picked twice.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;

import extend.relax.ui.toptop.ToptopGame;

import game.core.scene2d.GActor;
import game.core.scene2d.GGroup;
import game.core.scene2d.GSound;

public class MemoryCard extends ToptopGame {

	Group grView;
	final int ITEM_COUNT = 8;
	int winCount = 0;

	Array<FlipCard> choosing = new Array<>();
	int countSuccess;

	private void loadLevel() {
		trackLevelStart();
		countSuccess = 0;
		choosing.clear();
		grView.clearChildren();
		grView.clearActions();
		winCount = ITEM_COUNT;

		IntArray index = new IntArray();
		for (int i = 0; i < ITEM_COUNT; i++) {
			index.add(i);
		}
		// The eight values are shuffled before winCount of them are taken, so a smaller winCount
		// would get a random subset. At 8, every value is used.
		index.shuffle();

		IntArray items = new IntArray();
		for (int i = 0; i < winCount; i++) {
			int v = index.get(i);
			// Each value is added twice, giving 16 cards for the 16 grid cells.
			items.add(v, v);
		}
		items.shuffle();

		int k = 0;
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				// The break leaves only the inner loop, and with 16 items it is never reached.
				if (k >= items.size) {
					break;
				}

				int v = items.get(k++);
				FlipCard flipCard = new FlipCard(v);
				GActor.get(flipCard).parent(grView).pos(-300, -330).moveBy(i * 138, j * 198).get();

				flipCard.addListener(new ClickListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						choose(flipCard);
						return super.touchDown(event, x, y, pointer, button);
					}
				});
			}
		}

		center();

		grView.setTouchable(Touchable.disabled);
		for (Actor actor : grView.getChildren()) {
			((FlipCard) actor).showFront();
		}

		grView.addAction(Actions.delay(3, Actions.run(() -> {
			for (Actor a : grView.getChildren()) {
				((FlipCard) a).showBack();
			}
			grView.setTouchable(Touchable.enabled);
			setTime();
		})));
	}

	private void success() {
		GSound.playEffect("memorycard_correct");
		for (Actor actor : choosing) {
			actor.addAction(Actions.sequence(Actions.delay(.5f), Actions.fadeOut(.5f), Actions.removeActor()));
		}
		choosing.clear();
		countSuccess++;
		if (countSuccess == winCount) {
			win();
		}
	}

	void center() {
		// Shifts the cards so the midpoint of the first and last card positions lands on the
		// origin. The first card is at (-300,-330) and the last at (114,264), so the midpoint is
		// (-93,-33). At least one card must exist.
		float y = (grView.getChildren().first().getY() + grView.getChildren().peek().getY()) / 2;
		float x = (grView.getChildren().first().getX() + grView.getChildren().peek().getX()) / 2;

		for (Actor actor : grView.getChildren()) {
			actor.moveBy(-x, -y);
		}
	}

	void choose(final FlipCard flipCard) {
		if (flipCard.flipped) {
			return;
		}
		if (choosing.size >= 2) {
			return;
		}

		flipCard.showFront();
		choosing.add(flipCard);
		// The sound name ends in 1 or 2, the number of cards turned so far this turn.
		GSound.playEffect("memorycard_ckick" + choosing.size);
		if (choosing.size == 2) {
			if (choosing.first().cardIndex == choosing.peek().cardIndex) {
				success();
			} else {
				GSound.playEffect("memorycard_wrong");
				for (FlipCard flipped : choosing) {
					flipped.addAction(Actions.delay(.5f, Actions.run(() -> {
						flipped.showBack();
					})));
				}
				// Clearing right away lets a new turn start during the half-second delay. The two
				// wrong cards stay flipped until showBack runs, so they cannot be chosen again in
				// the meantime.
				choosing.clear();
			}
		}
	}

	@Override
	public void loadView() {
		super.loadView();
		addActor(clone);
		grView = findActor("grView");
	}

	@Override
	public void replay() {
		super.replay();
		loadLevel();
	}

	class FlipCard extends GGroup {
		Actor back;
		Group face;
		boolean flipped = false;
		int cardIndex;

		FlipCard(int cardIndex) {
			this.cardIndex = cardIndex;
			back = GActor.img("memorycard_card_back").parent(this).get();
			face = GActor.group().parent(this).get();
			GActor.img("memorycard_card_front").parent(face).get();
			GActor.img("memorycard_food" + (cardIndex + 1)).parent(face).get();
		}

		/**
		 * Shows a and hides b by squeezing their horizontal scale. b shrinks to zero over 0.2 s,
		 * while a waits 0.1 s and then grows back.
		 */
		void flip(Actor a, Actor b) {
			a.setScaleX(0);
			a.addAction(Actions.delay(.1f, Actions.scaleTo(1, 1, .2f)));

			b.setScaleX(1);
			b.addAction(Actions.scaleTo(0, 1, .2f));
		}

		void showBack() {
			flip(back, face);
			flipped = false;
		}

		void showFront() {
			flip(face, back);
			flipped = true;
		}
	}
}
