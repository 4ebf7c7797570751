package editor.action.type;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Runs its action once the actor's other actions are done.
 */
public class GDeletegateAction implements IAction {
    public IAction action;

    @Override
    public Action build(Actor actor) {
        // Actions.after waits only for the actions the actor holds when this starts.
        return Actions.after(GTemporalAction.build(action, actor));
    }
}
