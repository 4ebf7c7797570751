/*
 * Absolute turn: the rotation ends at the given degrees whatever it was before, so 90 reached from
 * 30 turns by 60.
 */
package editor.action.type;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Rotates the actor to the given degrees.
 */
public class GRotateToAction extends GTemporalAction {
    public float rotation;

    @Override
    protected TemporalAction create(Actor actor) {
        return Actions.rotateTo(rotation);
    }
}
