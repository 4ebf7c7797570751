/*
 * Runs the tap that stops a bouncing piece: on touch down it hides the touch actor, drops move's
 * current actions, and slides move across its bounce path towards target at five times the bounce
 * speed. When the slide ends, the outcome depends on where move stopped along its path. If move
 * lies within win, it snaps to target and the game is won. Otherwise the game is lost, every child
 * of gameGroup is grayed, and with animate set move keeps drifting in the slide direction.
 */
package extend.relax.ui.toptop;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import game.core.util.GUI;

class DragSnapListener extends ClickListener {
	final Actor touch;
	final Actor move;
	final Vector2 startPos;
	final Vector2 endPos;
	final Actor target;
	final float speed;
	final Actor win;
	final ToptopGame game;
	final Group gameGroup;
	final boolean animate;

	DragSnapListener(Actor a, Actor move, Vector2 startPosFinal, Vector2 pos1, Actor target, final float speed, Actor win,
			ToptopGame game, Group gameGroup, boolean animate) {
		touch = a;
		this.move = move;
		this.startPos = startPosFinal;
		this.endPos = pos1;
		this.target = target;
		this.speed = speed;
		this.win = win;
		this.game = game;
		this.gameGroup = gameGroup;
		this.animate = animate;
		
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		touch.setVisible(false);
		move.clearActions();
		SequenceAction action = Actions.sequence();
		// The path counts as horizontal when its two end markers differ by under 30 in y; the
		// slide then runs vertically and x is kept.
		boolean horizontal = Math.abs(startPos.y - endPos.y) < 30;
		Vector2 pos = GUI.actorPos(target);
		if (horizontal) pos.x = move.getX(Align.center);
		else pos.y = move.getY(Align.center);
		// Time equals distance over five times speed, e.g. 300 units at speed 200 gives 300 / 1000
		// = 0.3 s.
		float duration = Vector2.dst(move.getX(Align.center), move.getY(Align.center), pos.x, pos.y) / (speed * 5);
		action.addAction(Actions.moveToAligned(pos.x, pos.y, Align.center, duration));
		action.addAction(Actions.run(() -> {
			float speedAfter = speed * 5;
			// Win requires move to lie fully inside win along the tested axis: left to right, or
			// bottom to top.
			if (horizontal ? move.getX() >= win.getX() && move.getX(Align.right) <= win.getX(Align.right)
					: move.getY() >= win.getY() && move.getY(Align.top) <= win.getY(Align.top)) {
				move.setPosition(target.getX(), target.getY());
				game.win();
			} else {
				game.lose();
				Color lose = GUI.newColor("665A5AFF");
				for (Actor a1 : gameGroup.getChildren())
					a1.setColor(lose);
				if (animate) {
					// The drift goes along the slide axis, pointing from the start marker towards
					// the slide target, e.g. speed 200 gives 1000 units per second.
					float xSpeed = (horizontal ? 0 : speedAfter) * (pos.x >= startPos.x ? 1 : -1);
					float ySpeed = (horizontal ? speedAfter : 0) * (pos.y >= startPos.y ? 1 : -1);
					// Appended to the running sequence so it follows this step; it never finishes.
					action.addAction(new MoveByAction(this, move, xSpeed, ySpeed));
				}
			}
		}));
		move.addAction(action);
		return super.touchDown(event, x, y, pointer, button);
	}
}
