package editor.action.type;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Event;

/**
 * Fires a named event on the actor, for its listeners.
 */
public class GEventAction implements IAction {
    public String name;

    @Override
    public Action build(Actor actor) {
        // A new event on each run carries the scene's name. Fired on this actor, it bubbles up to
        // its parents.
        return Actions.run(() -> actor.fire(new ActionEvent(name)));
    }

    /**
     * The event fired on the actor, carrying the name given in the scene.
     */
    public static class ActionEvent extends Event {
        public final String name;

        public ActionEvent(String name) {
            this.name = name;
        }
    }
}
