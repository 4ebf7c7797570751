/*
 * Wraps the built inner action so the delta it receives is multiplied by scale; 2 runs it twice as
 * fast and 0.5 half as fast.
 */
package editor.action.type;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Runs its action at another speed.
 */
public class GTimeScaleAction implements IAction {
    /**
     * The default of 1 keeps the normal speed.
     */
    public float scale = 1;
    public IAction action;

    @Override
    public Action build(Actor actor) {
        return Actions.timeScale(scale, GTemporalAction.build(action, actor));
    }
}
