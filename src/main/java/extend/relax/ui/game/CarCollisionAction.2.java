package extend.relax.ui.game;

import com.badlogic.gdx.scenes.scene2d.Action;

class CarCollisionAction extends Action {
	final CarListener listener;

	CarCollisionAction(CarListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean act(float delta) {
		if (listener.circle.checkCollide(listener.car)) {
			if (!listener.circle.end) {
				listener.car.clearActions();
				listener.circle.lose();
			}
		}
		// Never finishes, so it runs until the car's actions are cleared on arrival or collision.
		return false;
	}
}
