package extend.relax.ui.game;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Runs every frame while the car is driving and never finishes by itself.
 */
class CarCollisionAction extends Action {
    final CarTouchListener listener;

    CarCollisionAction(CarTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean act(float delta) {
        if(listener.park.checkCollide(listener.actor)) {
            // Only the first collision triggers lose; the end flag blocks repeat calls.
            if(!listener.park.end) {
                listener.actor.clearActions();
                listener.park.lose();
            }
        }
        return false;
    }
}
