/*
 * Relative move: the x, y offset is spread over the saved duration, so 100, 0 over 2 seconds moves
 * 50 per second when linear.
 */
package editor.action.type;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Moves the actor by x, y.
 */
public class GMoveByAction extends GTemporalAction {
    public float x, y;

    @Override
    protected TemporalAction create(Actor actor) {
        return Actions.moveBy(x, y);
    }
}
