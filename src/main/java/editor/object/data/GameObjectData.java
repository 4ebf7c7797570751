package editor.object.data;

import com.badlogic.gdx.utils.Array;

/**
 * One node of a scene: ActorData, then at most one kind entry, then the GameObject if it has components.
 */
public class GameObjectData {
    /**
     * toActor reads entries in any order; the last of each class wins.
     */
    public Array<IData> dataArray = new Array<>();
}
