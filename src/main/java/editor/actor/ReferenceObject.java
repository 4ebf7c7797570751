package editor.actor;

import editor.object.GameObject;
import editor.object.component.Component;

/**
 * A link from a component to a component of another actor of the same scene, saved by that
 * actor's name and resolved by Scene.instantiate.
 */
public class ReferenceObject<T extends Component> {
    public String name;
    /**
     * Not saved; filled by Scene.instantiate, and null while the named actor or its component is
     * missing.
     */
    public transient T object;

    public GameObject getGameObject() {
        return object == null ? null : object.gameObject;
    }
}
