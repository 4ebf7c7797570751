/*
 * Moves its actor by dx and dy units per second, scaled by each frame's delta. act always returns
 * false, so the action runs until its actor's actions are cleared.
 */
package extend.relax.ui.toptop;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

class MoveByAction extends Action {
	final DragSnapListener outer;
	final Actor actor;
	final float dx;
	final float dy;

	MoveByAction(DragSnapListener outer, Actor actor, float dx, float dy) {
		this.outer = outer;
		this.actor = actor;
		this.dx = dx;
		this.dy = dy;
	}

	@Override
	public boolean act(float delta) {
		actor.moveBy(dx * delta, dy * delta);

		return false;
	}
}
