package editor.action.type;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Adds its action to the actor, to run beside the current ones.
 */
public class GAddActionAction implements IAction {
    public IAction action;

    @Override
    public Action build(Actor actor) {
        // The inner action is built for this same actor when this one is built.
        return Actions.addAction(GTemporalAction.build(action, actor));
    }
}
