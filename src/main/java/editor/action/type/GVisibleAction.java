/*
 * Builds an instant action that sets visibility when it runs, so inside a sequence it hides or
 * shows the actor at that step.
 */
package editor.action.type;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Shows or hides the actor.
 */
public class GVisibleAction implements IAction {
    public boolean visible = true;

    @Override
    public Action build(Actor actor) {
        return Actions.visible(visible);
    }
}
