/*
 * Relative resize: width and height are added to the current size, so 20, 0 on an actor 100 wide
 * leaves it 120 wide.
 */
package editor.action.type;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Grows the actor by width, height.
 */
public class GSizeByAction extends GTemporalAction {
    public float width, height;

    @Override
    protected TemporalAction create(Actor actor) {
        return Actions.sizeBy(width, height);
    }
}
