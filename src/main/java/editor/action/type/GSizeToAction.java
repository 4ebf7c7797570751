/*
 * Absolute resize: the actor ends at width, height over the saved duration; the Java defaults of
 * 0, 0 shrink it to nothing.
 */
package editor.action.type;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Sizes the actor to width, height.
 */
public class GSizeToAction extends GTemporalAction {
    public float width, height;

    @Override
    protected TemporalAction create(Actor actor) {
        return Actions.sizeTo(width, height);
    }
}
