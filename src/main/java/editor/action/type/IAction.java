package editor.action.type;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * The saved form of an action; build makes the libGDX Action for the actor that will run it.
 */
public interface IAction {
    /**
     * Wrappers build their children with this actor, except GAddActionForAnother.
     */
    Action build(Actor actor);
}
