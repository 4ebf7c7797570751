/*
 * Builds each saved child for the same actor and puts them all in one parallel action, which ends
 * only once every child has ended.
 */
package editor.action.type;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.utils.Array;

/**
 * Runs its actions together.
 */
public class GParallelAction implements IAction {
    /**
     * The list order is only the build order, since all children step in the same frame; an empty
     * list gives an action that ends at once.
     */
    public Array<IAction> actions = new Array<>();

    @Override
    public Action build(Actor actor) {
        ParallelAction parallel = Actions.parallel();
        for (IAction a : actions) parallel.addAction(a.build(actor));
        return parallel;
    }
}
