/*
 * Builds a fade to zero alpha; the 0 duration passed to fadeOut is replaced by
 * GTemporalAction.build with the saved duration.
 */
package editor.action.type;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Fades the actor out.
 */
public class GFadeOutAction extends GTemporalAction {
    @Override
    protected TemporalAction create(Actor actor) {
        return Actions.fadeOut(0);
    }
}
