/*
 * Reads and builds the prefab scene's data only when the component starts, then adds the result
 * under this actor and starts its components.
 */
package editor.object.component;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import editor.object.ActorParser;
import editor.sceneloader.Scene;

import game.core.util.FileUtil;

/**
 * Adds the root of another scene, save/editor/scene/&lt;prefab&gt;.scene, into the actor's group.
 */
public class PrefabComponent extends Component {
    public String prefab;

    @Override
    public void start() {
        super.start();
        Actor content = ActorParser.jsonToActor(FileUtil.readString("save/editor/scene/" + prefab + ".scene"));
        if (content == null || !(actor instanceof Group)) return;
        ((Group) actor).addActor(content);
        // The content is added before instantiate so its components start while attached to the
        // tree. References resolve only within the prefab's content.
        Scene.instantiate(content);
    }
}
