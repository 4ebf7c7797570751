/*
 * Builds each saved child for the same actor and chains them in one sequence, each child starting
 * only after the one before has ended.
 */
package editor.action.type;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Array;

/**
 * Runs its actions one after another.
 */
public class GSequenceAction implements IAction {
    /**
     * The list order is the play order; an empty list gives a sequence that ends at once.
     */
    public Array<IAction> actions = new Array<>();

    @Override
    public Action build(Actor actor) {
        SequenceAction sequence = Actions.sequence();
        for (IAction a : actions) sequence.addAction(a.build(actor));
        return sequence;
    }
}
