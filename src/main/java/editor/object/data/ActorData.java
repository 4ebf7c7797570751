package editor.object.data;

import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Name and bounds of an actor; x and y are its bottom-left corner in parent coordinates, color is RRGGBBAA.
 */
public class ActorData implements IData {
    public String name;
    public float x, y, width, height, originX, originY, rotation;
    public float scaleX = 1, scaleY = 1;
    public String color = "ffffffff";
    public boolean visible = true;
    /**
     * A null value keeps the actor's own default when loaded.
     */
    public Touchable touchable = Touchable.enabled;
}
