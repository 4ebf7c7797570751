package extend.relax.ui.game;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Runs every frame while the car is driving and never finishes by itself; it serves the cars of
 * CarPark (CarTouchListener) and of MoveCircle (CarListener).
 */
class CarCollisionAction extends Action {
    final CarTouchListener listener;
    final CarListener carListener;

    CarCollisionAction(CarTouchListener listener) {
        this.listener = listener;
        this.carListener = null;
    }

    CarCollisionAction(CarListener listener) {
        this.listener = null;
        this.carListener = listener;
    }

    @Override
    public boolean act(float delta) {
        if (carListener != null) {
            if (carListener.circle.checkCollide(carListener.car)) {
                if (!carListener.circle.end) {
                    carListener.car.clearActions();
                    carListener.circle.lose();
                }
            }
            // Never finishes, so it runs until the car's actions are cleared on arrival or collision.
            return false;
        }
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
