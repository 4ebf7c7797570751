/*
 * Relative scale: x and y are added, not multiplied, so 0.5 applied to a scale of 1 ends at 1.5.
 */
package editor.action.type;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Adds x, y to the actor's scale.
 */
public class GScaleByAction extends GTemporalAction {
    public float x, y;

    @Override
    protected TemporalAction create(Actor actor) {
        return Actions.scaleBy(x, y);
    }
}
