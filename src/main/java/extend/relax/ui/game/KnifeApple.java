/*
 * Runs a game where one tap throws a knife up at a disc that spins with an apple on it. The throw
 * stops the spin, and the game is won only if the apple then lies close enough to the knife's tip,
 * which also splits it into two falling halves. Replay restarts the spin, shows the apple and puts
 * the knife back below the screen.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import game.core.scene2d.GActor;
import game.core.util.GUI;

import extend.relax.ui.toptop.ToptopGame;

import game.core.scene2d.GSound;

import physics.PhysicAction;

public class KnifeApple extends ToptopGame
{

	Group rotate;
	Actor knife, apple;
	/**
	 * Half the width of the first child of the spinning group, used as the disc's radius.
	 */
	float radius;

	private void effectWin() {
		Vector2 vec = GUI.actorStagePos(apple);

		float dir = 300f;
		apple.setVisible(false);
		for (int i = 0; i < 2; i++) {
			Vector2 trans = new Vector2(0, -dir);
			// The two halves fall at 300 tilted 30 to 45 degrees to either side, are spun 30 to 50
			// degrees the same way, and are removed when their physics action ends.
			trans.rotateDeg(MathUtils.random(30, 45) * (i == 0 ? 1: -1));

			GActor.img("knifeapple_apple_slice").parent(this).pos(vec)
					.action(Actions.sequence(new PhysicAction().velocity(trans), Actions.removeActor()))
					.rotate(MathUtils.random(30, 50) * (i == 0 ? 1: -1));

		}

	}

	private void throwKnife() {
		// One knife at a time: a tap while it flies is ignored.
		if (knife.hasActions()) return;
		GSound.playEffect("cut_knife");
		// The knife moves to x 0, its top ending 10 units above the disc's lower edge.
		knife.addAction(Actions.sequence(Actions.moveToAligned(0, rotate.getY() - radius + 10, Align.top, .1f),
				Actions.run(() -> {
					rotate.clearActions();
					// A hit is when the gap between the apple's centre and the knife's top centre
					// is at most half the apple's width plus half the knife's width.
					if (GUI.actorStagePos(apple).dst(new Vector2(knife.getX(Align.center), knife.getY(Align.top)))
							<= apple.getWidth() / 2 + knife.getWidth() / 2) {
						effectWin();
						win();
					} else lose();
				})));
	}

	@Override
	public void loadView() {
		super.loadView();

		addActor(clone);

		rotate = findActor("rotate");
		knife = findActor("knife");
		apple = rotate.findActor("apple");
		radius = rotate.getChild(0).getWidth() / 2;
		GActor.get(findActor("touch")).visible(true).addListener(() -> throwKnife());
	}

	@Override
	public void replay() {
		super.replay();

		setTime();
		rotate.clearActions();
		// Turns the disc 3 degrees each frame until a throw stops it.
		rotate.addAction(Actions.forever(Actions.rotateBy(3f)));

		apple.setVisible(true);
		// Puts the knife at y -500, where it waits before a throw.
		knife.setY(-500f);
	}
}
