/*
 * Wraps the built inner action in a repeat that restarts it count times before ending.
 */
package editor.action.type;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Runs its action count times.
 */
public class GRepeatAction implements IAction {
    /**
     * The default of 1 runs the inner action once, the same as no repeat.
     */
    public int count = 1;
    public IAction action;

    @Override
    public Action build(Actor actor) {
        return Actions.repeat(count, GTemporalAction.build(action, actor));
    }
}
