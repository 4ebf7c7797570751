/*
 * Saved form of an alpha change; GTemporalAction.build then gives the action the scene's duration
 * and interpolation.
 */
package editor.action.type;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Fades the actor to the given alpha.
 */
public class GAlphaAction extends GTemporalAction {
    /**
     * The default of 1 is fully opaque.
     */
    public float alpha = 1;

    @Override
    protected TemporalAction create(Actor actor) {
        return Actions.alpha(alpha);
    }
}
