/*
 * A shell game. init puts the cups back and picks resCup at random. It lifts resCup to show the
 * ball beneath it, lowers it again and then starts the swaps. Each swap exchanges two random cups,
 * and the next one is chained with delay until the count runs out. endSwap then puts the ball
 * under resCup and gives every cup a click listener: picking resCup wins, any other cup loses.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

import game.core.scene2d.GActor;
import game.core.util.GUI;

import extend.relax.ui.toptop.ToptopGame;

import game.core.scene2d.GSound;

import com.badlogic.gdx.Gdx;

public class CupSwap extends ToptopGame {
	Actor resCup, ball;
	Array<Vector2> cupPos;
	Group grCup;
	int swapCount;
	float speed = 0.3f;

	@Override
	public void loadView() {
		super.loadView();
		addActor(clone);
		grCup = findActor("grCup");
		ball = findActor("ball");
		cupPos = new Array<>();
		for (Actor actor : grCup.getChildren()) {
			// Stored in child order, so getZIndex, which is a cup's index among grCup's children,
			// finds each cup's home later.
			cupPos.add(GUI.actorPos(actor));
		}
	}

	void clearCupListener() {
		for (Actor cup : grCup.getChildren()) {
			cup.clearListeners();
		}
	}

	void init() {
		clearCupListener();
		resCup = grCup.getChildren().random();
		for (Actor cup : grCup.getChildren()) {
			// Moves each cup back to its home, undoing the last round's swaps and the lift.
			GActor.get(cup).pos(cupPos.get(cup.getZIndex())).rotate(0);
		}
		// The ball is placed under the chosen cup before that cup is lifted.
		GActor.get(ball).x(resCup.getX(Align.center), Align.center);
		openCup(resCup);

		// Both timers are counted from the same point, so the cup comes down at 1 s and the swaps
		// start half a second later.
		Gdx.app.postRunnable(() -> {
			delay(1, () -> {
				Vector2 pos = cupPos.get(resCup.getZIndex());
				GActor.get(resCup).action(Actions.parallel(Actions.moveToAligned(pos.x, pos.y, Align.center, .2f),
					Actions.rotateTo(0, .1f)));
			});
			delay(1.5f, () -> {
				startSwap();
			});
		});

	}

	void openCup(Actor cup) {
		// Any move in progress is dropped; the cup rises 150 and shifts 20 right in 0.2 s and
		// tilts by -20.
		GActor.get(cup).clearAction().action(Actions.parallel(Actions.moveBy(20, 150, .2f), Actions.rotateTo(-20, .1f)));
	}

	@Override
	public void replay() {
		super.replay();
		init();
	}

	private void endSwap() {
		GActor.get(ball).visible(true).x(resCup.getX(Align.center), Align.center);
		setTime();
		for (Actor cup : grCup.getChildren()) {
			cup.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					openCup(cup);
					// All cups lose their listeners, so only the first pick counts.
					clearCupListener();
					if (cup == resCup)
						win();
					else
						lose();
				}
			});
		}
	}

	private void startSwap() {
		// Between 10 and 20 swaps, each lasting 0.2 to 0.4 seconds.
		swapCount = MathUtils.random(10, 20);
		speed = MathUtils.random(0.2f, .4f);
		ball.setVisible(false);
		swap();
	}

	void swap() {
		// For example, a swapCount of 12 gives 12 swaps and then endSwap.
		if (swapCount == 0) {
			endSwap();
			return;
		}
		swapCount--;
		Actor c1 = grCup.getChildren().random();
		Actor c2;
		// Draws again until a different cup comes up, so at least two cups are needed.
		do {
			c2 = grCup.getChildren().random();
		} while (c2 == c1);
		// Both moves read their targets before either cup has moved, so the cups trade places;
		// cups centred at 100 and 300 end at 300 and 100.
		swap(c1, c2);
		swap(c2, c1);

		// The next swap starts 0.1 s after this move should end.
		delay(speed+0.1f, () -> {
			swap();
		});
		GSound.playEffect("cupswap_swap");
	}

	void swap(Actor c1, Actor c2) {
		c1.addAction(Actions.moveToAligned(c2.getX(Align.center), c2.getY(Align.center), Align.center, speed));
	}
}
