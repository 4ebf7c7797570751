package editor.object.component;

import com.badlogic.gdx.utils.Array;

import editor.action.ActionData;

/**
 * Runs the scene's actions on its actor when the scene starts.
 */
public class ActionComponent extends Component {
    public Array<ActionData> actions = new Array<>();

    @Override
    public void start() {
        super.start();
        for (ActionData data : actions) {
            // Entries without an action are skipped; each action is built for this actor when
            // started.
            if (data.action != null) actor.addAction(data.action.build(actor));
        }
    }
}
