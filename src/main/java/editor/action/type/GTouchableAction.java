/*
 * Builds an instant action that sets the actor's touchable mode when it runs; disabled stops input
 * to the actor and childrenOnly passes it on to its children.
 */
package editor.action.type;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Sets whether the actor takes touches.
 */
public class GTouchableAction implements IAction {
    public Touchable touchable = Touchable.enabled;

    @Override
    public Action build(Actor actor) {
        return Actions.touchable(touchable);
    }
}
