/*
 * Builds an instant action that detaches whichever actor it runs on from its parent; the actor
 * argument is not used.
 */
package editor.action.type;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Removes the actor from its parent.
 */
public class GRemoveAction implements IAction {
    @Override
    public Action build(Actor actor) {
        return Actions.removeActor();
    }
}
