package editor.object;

import com.badlogic.gdx.scenes.scene2d.Actor;

import game.core.scene2d.GActor;

/**
 * The GameObject is kept in the actor's user-object map under "gameObject".
 */
public class GameObjectUtils {
    static final String KEY = "gameObject";

    /**
     * Null for an actor without components.
     */
    public static GameObject getGameObjectFromActor(Actor actor) {
        return (GameObject) GActor.getUserObject(actor, KEY);
    }

    /**
     * Also hands the actor to every component through GameObject.set.
     */
    public static void setGameObject(Actor actor, GameObject gameObject) {
        GActor.setUserObject(actor, KEY, gameObject);
        gameObject.set(actor);
    }
}
