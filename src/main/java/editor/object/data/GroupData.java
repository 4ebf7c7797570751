package editor.object.data;

import com.badlogic.gdx.utils.Array;

/**
 * The children of a group, in drawing order.
 */
public class GroupData implements IData {
    /**
     * Each entry is built recursively; null entries are skipped.
     */
    public Array<GameObjectData> children = new Array<>();
}
