/*
 * Holds one actor's components and drives them through set, start and update in list order. Only
 * the components list is serialized; the actor link and the started flag are rebuilt when the
 * scene is loaded.
 */
package editor.object;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import editor.object.component.Component;
import editor.object.data.IData;

/**
 * The components of one actor.
 */
public class GameObject implements IData {
    public transient Actor actor;
    public transient boolean started;
    public Array<Component> components = new Array<>();

    /**
     * Null when the object has no component of that class.
     */
    public <T extends Component> T getComponent(Class<T> type) {
        for (Component c : components) {
            if (type.isInstance(c)) return type.cast(c);
        }
        return null;
    }

    public void removeComponent(Class type) {
        // Walks backwards so that removeIndex does not shift an unvisited element into the current
        // slot. Every instance of the class, subclasses included, is removed.
        for (int i = components.size - 1; i >= 0; i--) {
            if (type.isInstance(components.get(i))) components.removeIndex(i);
        }
    }

    public void set(Actor actor) {
        this.actor = actor;
        for (Component c : components) c.set(this);
    }

    public void start() {
        started = true;
        for (Component c : components) c.start();
    }

    public void update(float delta) {
        // Inactive components are skipped, but they stay in the list and keep their place.
        for (Component c : components) {
            if (c.active) c.update(delta);
        }
    }
}
