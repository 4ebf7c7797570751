package editor.action.type;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Waits, then runs its action if it has one.
 */
public class GDelayAction implements IAction {
    public float duration;
    public IAction action;

    @Override
    public Action build(Actor actor) {
        // Duration is in seconds; with no inner action, only the wait runs.
        return Actions.delay(duration, GTemporalAction.build(action, actor));
    }
}
