package editor.sceneloader;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.reflect.ClassReflection;
import com.badlogic.gdx.utils.reflect.Field;
import com.badlogic.gdx.utils.reflect.ReflectionException;

import editor.actor.ReferenceObject;
import editor.object.ActorParser;
import editor.object.ActorUtils;
import editor.object.GameObject;
import editor.object.GameObjectUtils;
import editor.object.component.Component;

/**
 * A scene built from its data, with its components started.
 */
public class Scene {
    public Group root;

    public Scene(String json) {
        // The saved root must be a group kind, or the cast fails.
        root = (Group) ActorParser.jsonToActor(json);
        instantiate(root);
    }

    /**
     * Starts, once, every GameObject under root. References to other actors are resolved by name
     * first, and objects holding references start after the others, so the targets are ready.
     */
    public static void instantiate(Actor root) {
        // All objects are collected and their references resolved before any is started.
        Array<GameObject> plain = new Array<>(), linked = new Array<>();
        ActorUtils.traverseActor(root, actor -> {
            GameObject gameObject = GameObjectUtils.getGameObjectFromActor(actor);
            // Objects already started, such as those of an earlier call, are left alone.
            if (gameObject == null || gameObject.started) return;
            (resolveReferences(root, gameObject) ? linked : plain).add(gameObject);
        });
        for (GameObject gameObject : plain) gameObject.start();
        for (GameObject gameObject : linked) gameObject.start();
    }

    static boolean resolveReferences(Actor root, GameObject gameObject) {
        boolean found = false;
        // Indexed: a reference may point back at this same object, whose components are then searched.
        for (int i = 0; i < gameObject.components.size; i++) {
            Component component = gameObject.components.get(i);
            for (Field field : ClassReflection.getFields(component.getClass())) {
                // Only fields declared as ReferenceObject itself are resolved.
                if (field.getType() != ReferenceObject.class) continue;
                try {
                    ReferenceObject reference = (ReferenceObject) field.get(component);
                    if (reference == null || reference.name == null) continue;
                    // The root is tested by name first because findActor searches only its
                    // descendants.
                    Actor target = root.getName() != null && root.getName().equals(reference.name)
                            ? root : ((Group) root).findActor(reference.name);
                    GameObject targetObject = target == null ? null : GameObjectUtils.getGameObjectFromActor(target);
                    // getElementType(0) is the field's type argument, e.g.
                    // ReferenceObject<PivotComponent> looks up a PivotComponent. A miss leaves
                    // object as it was.
                    if (targetObject != null) reference.object = targetObject.getComponent(field.getElementType(0));
                    // Set even when the target is missing, so the object still starts in the later
                    // pass.
                    found = true;
                } catch (ReflectionException e) {
                    // A failing field is skipped; the others are still resolved.
                    e.printStackTrace();
                }
            }
        }
        return found;
    }
}
