/*
 * Runs a game where each tap flips a fish on the grill until a counter of 50 reaches zero. A tap
 * is ignored while the last flip is still running or the game has ended. Each change of the
 * counter updates the label and the fish's texture, which goes through three states as the count
 * falls.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import game.core.scene2d.GActor;

import extend.relax.ui.toptop.ToptopGame;

import game.core.scene2d.GSound;

import animation.FrameAction;

public class GrillFish extends ToptopGame
{

	Label lbSpin;
	Group grSpin;
	Actor fish;

	int count;
	int INIT_STATE = 50;
	float spinDur = .1f;

	private void spin() {
		if (end) return;
		// A flip still running blocks the next tap, so taps cannot stack.
		if (grSpin.hasActions()) return;

		setCount(count - 1);

		float dur = spinDur / 2;
		// Squashes the group to 0.3 on Y, then opens it to the opposite sign, so each flip mirrors
		// it over two half steps.
		float newScale = grSpin.getScaleY() * -1f;
		grSpin.addAction(Actions.sequence(Actions.scaleTo(1, .3f, dur), Actions.scaleTo(1, newScale, dur)));
		GSound.playEffect("grillfish_rotate_sound");
	}

	@Override
	public void loadView() {
		super.loadView();

		addActor(clone);

		lbSpin = findActor("lbSpin");
		grSpin = findActor("grSpin");
		fish = findActor("fish");

		GActor.get(findActor("touch")).visible(true).addListener(() -> spin());

		findActor("fire").addAction(new FrameAction().frames("fire_step_", 1, 3).duration(.08f)
				.playMode(Animation.PlayMode.LOOP));

	}

	@Override
	public void replay() {
		super.replay();

		setTime();
		setCount(INIT_STATE);
	}

	void setCount(int newCount) {
		count = newCount;
		lbSpin.setText("SPIN IT " + count);

		// At zero the label shows completion and the game is won.
		if (count == 0) {
			lbSpin.setText("COMPLETED");
			win();
		}

		setFishState();
	}

	void setFishState() {
		// State goes from 1 at the full count to 3 at zero; for example a count of 25 gives t 0.5
		// and state 2.
		float t = (INIT_STATE - count) / (float) INIT_STATE;
		int state = MathUtils.round(MathUtils.lerp(1, 3, t));
		// Even counts use texture variant 1 and odd counts variant 2, and even counts also mirror
		// the fish on Y.
		int type = count % 2 == 0 ? 1: 2;
		GActor.get(fish).drawableResize("grillfish_fish_" + state + "_" + type);

		if (count % 2 == 0)
			fish.addAction(Actions.scaleTo(1, fish.getScaleY() < 0 ? 1: -1, spinDur));
	}
}
