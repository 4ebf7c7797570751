/*
 * A timing game where a cutter slides left and right across one wire at a time and a tap tries to
 * cut that wire. replay resets visibility, restores every wire to its uncut look and starts at the
 * first child of grWire. A cut succeeds only when the cutter lies fully inside the current wire's
 * "bombwire_box". A success marks the wire as cut and moves on to the next child, or wins on the
 * last one. A miss calls lose, which shows the explosion and hides the bomb, so the child order of
 * grWire is the cutting order.
 */
package extend.relax.ui.game.bar;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import game.core.scene2d.GActor;

import extend.relax.ui.toptop.ToptopGame;

import game.core.scene2d.GSound;

public class BombWire extends ToptopGame {
	Group grWire;
	Actor move, lose;
	Group currentWire;
	Group grBomb;

	@Override
	public void loadView() {
		super.loadView();
		addActor(clone);

		GActor.get(findActor("touch")).visible(true).addListener(() -> cut());
		grWire = findActor("wire");
		move = findActor("move");
		lose = findActor("lose");
		grBomb = findActor("grBomb");

		// mirror the game timer onto the bomb's own label
		Label lbTime = findActor("lbBombTime");
		Label timeLabel = getTimeLabel();
		lbTime.addAction(new Action() {
			@Override
			public boolean act(float delta) {
				lbTime.setText(timeLabel.getText());
				// Returning false keeps the action attached, so the label is copied again every
				// frame.
				return false;
			}
		});
	}

	@Override
	public void replay() {
		super.replay();
		setTime();
		lose.setVisible(false);
		grBomb.setVisible(true);
		move.setVisible(true);
		clearWires();
		setCurrentWire((Group) grWire.getChild(0));
	}

	public void setCurrentWire(Group wire) {
		currentWire = wire;
		move.setY(currentWire.getY(), Align.center);
		// Clearing first stops an earlier sweep from running alongside the new one.
		move.clearActions();
		// slide the cutter back and forth, turning around past the edges
		move.addAction(new Action() {
			float speed = 700;

			@Override
			public boolean act(float delta) {
				move.moveBy(speed * delta, 0);
				if (Math.abs(move.getX()) > 320) {
					// The direction flips only when the cutter is past ±320 and still heading
					// outward. For example, at x=330 with speed 700 it becomes -700, and on the
					// next frame, still past 320, the product is negative, so it is not flipped
					// back.
					if (move.getX() * speed > 0) {
						speed = -1 * speed;
					}
				}
				return false;
			}
		});
	}

	public void setWireSuccess(Group wire) {
		wire.findActor("before").setVisible(false);
		wire.findActor("res").setVisible(true);
	}

	public void clearWires() {
		for (Actor w : grWire.getChildren()) {
			Group wire = (Group) w;
			wire.findActor("res").setVisible(false);
			wire.findActor("before").setVisible(true);
		}
	}

	private void setNextWire() {
		// This relies on a wire's z-index matching its index among grWire's children.
		setCurrentWire((Group) grWire.getChild(currentWire.getZIndex() + 1));
	}

	void cut() {
		GSound.playEffect("bombwire_cut");
		if (isCutSuccess()) {
			setWireSuccess(currentWire);
			// peek gives the last child, so cutting it means every wire is done.
			if (currentWire == grWire.getChildren().peek()) {
				win();
			} else {
				setNextWire();
			}
		} else {
			lose();
		}
	}

	boolean isCutSuccess() {
		Actor after = currentWire.findActor("bombwire_box");
		// Both cutter edges must fall strictly inside the box's left and right edges.
		return move.getX() > after.getX() && move.getX(Align.right) < after.getX(Align.right);
	}

	@Override
	public void lose() {
		delayPopup = 1;
		super.lose();
		GSound.playEffect("bombwire_explosion_bomb_in_ca");
		GActor.get(lose).visible(true).scl(0)
				.action(sequence(scaleTo(1, 1, 0.3f, Interpolation.fastSlow)));
		lose.toFront();
		grBomb.setVisible(false);
	}

	@Override
	public void win() {
		delayPopup = 0.5f;
		super.win();
		move.setVisible(false);
	}
}
