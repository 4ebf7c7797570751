package editor.action.type;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Runs the runnable registered under its name.
 */
public class GRunnableAction implements IAction {
    /** Runnables that scenes can name, registered by the code. */
    public static ObjectMap<String, Runnable> runnables = new ObjectMap<>();
    public String name;

    @Override
    public Action build(Actor actor) {
        return Actions.run(() -> {
            // Looked up when run, so a runnable registered after build still runs. An unknown name
            // does nothing.
            Runnable runnable = runnables.get(name);
            if (runnable != null) runnable.run();
        });
    }
}
