/*
 * Absolute scale: the actor ends at x, y over the saved duration, whatever its scale was before.
 */
package editor.action.type;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Scales the actor to x, y.
 */
public class GScaleToAction extends GTemporalAction {
    /**
     * The default of 1, 1 returns the actor to its normal size.
     */
    public float x = 1, y = 1;

    @Override
    protected TemporalAction create(Actor actor) {
        return Actions.scaleTo(x, y);
    }
}
