package editor.action.type;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Adds its action to another actor of the stage.
 */
public class GAddActionForAnother implements IAction {
    /** Name of the other actor, looked up on the stage when this runs. */
    public String target;
    public IAction action;

    @Override
    public Action build(Actor actor) {
        return Actions.run(() -> {
            // Looked up only when run, not when built. With no stage or an unknown name, nothing
            // happens.
            Actor other = actor.getStage() == null ? null : actor.getStage().getRoot().findActor(target);
            // Built for the other actor, so it acts on that one.
            if (other != null) other.addAction(GTemporalAction.build(action, other));
        });
    }
}
