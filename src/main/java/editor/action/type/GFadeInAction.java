/*
 * Builds a fade to full alpha; the 0 duration passed to fadeIn is overwritten by
 * GTemporalAction.build with the saved duration.
 */
package editor.action.type;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Fades the actor in.
 */
public class GFadeInAction extends GTemporalAction {
    @Override
    protected TemporalAction create(Actor actor) {
        return Actions.fadeIn(0);
    }
}
