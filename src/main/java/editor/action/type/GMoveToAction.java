package editor.action.type;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.utils.Align;

/**
 * Moves the actor so that its align point reaches x, y.
 */
public class GMoveToAction extends GTemporalAction {
    public float x, y;
    /**
     * The point of the actor that lands on x, y; bottom left by default, as with setPosition.
     */
    public int align = Align.bottomLeft;

    @Override
    protected TemporalAction create(Actor actor) {
        return Actions.moveToAligned(x, y, align);
    }
}
