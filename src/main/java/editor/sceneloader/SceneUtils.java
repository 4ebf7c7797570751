package editor.sceneloader;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectSet;

import editor.util.JsonUtil;

import game.core.load.FileInfo;
import game.core.load.LoadAssetByFolder;
import game.core.load.LoaderImp;
import game.core.load.serialize.AssetNode;

public class SceneUtils {
    /**
     * Reports each distinct text value of the scene, keyed by its field name, as a possible asset
     * name (textures, fonts, skeletons, asset paths). Nothing for a missing scene.
     */
    public static void getAssetToLoad(String sceneName, String json, AssetCallback callback) {
        if (json == null) return;
        ObjectSet<String> seen = new ObjectSet<>();
        JsonUtil.traverse(json, value -> {
            // Deduplicated by value: a string under two field names is reported once, with the
            // first name seen.
            if (value.isString() && seen.add(value.asString())) callback.run(value.name, value.asString());
        });
    }

    /**
     * The asset nodes of the folder whose path is, or ends with, the given path.
     */
    public static Array<AssetNode> getAssetNodeFromPath(String path) {
        for (FileInfo info : LoaderImp.get().fileInfo.mapPath.values()) {
            // The slash keeps "ui/a" from matching "xui/a"; the first match in map order wins.
            if (info.path.equals(path) || info.path.endsWith("/" + path))
                return LoadAssetByFolder.getAssetNodes(info.file);
        }
        // Empty, never null, when no folder matches.
        return new Array<>();
    }

    public interface AssetCallback {
        void run(String type, String name);
    }
}
