/*
 * Wraps the built inner action in a libGDX repeat that restarts it each time it ends, with no end
 * of its own; a null inner action is passed on as null.
 */
package editor.action.type;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Runs its action again and again.
 */
public class GForeverAction implements IAction {
    public IAction action;

    @Override
    public Action build(Actor actor) {
        return Actions.forever(GTemporalAction.build(action, actor));
    }
}
