package game.core.load;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.ObjectSet;

import game.core.load.serialize.AssetNode;

import s0.a_2;

public class LoadAssetByFolder {

    public static Array<AssetNode> getAssetNodes(a_2 directory) {
        Array<AssetNode> nodes = new Array<>();
        getAssetNodes(directory, nodes);
        return nodes;
    }

    public static AssetNode.Type getAutoType(a_2 directory) {
        // A sound file is typed as music only when a parent folder is named for music.
        if (isSoundFile(directory))
            return isMusicParent(directory) ? AssetNode.Type.MUSIC : AssetNode.Type.SOUND;
        for (ObjectSet<String> extens : AssetNode.mapExtensions.values()) {
            // A file is matched by extension against each type's set; with no match it gets no
            // type and is not loaded.
            if (extens.contains(directory.d())) {
                AssetNode.Type key = AssetNode.mapExtensions.findKey(extens, true);
                return key;
            }
        }
        return null;
    }

    public static ObjectMap<String, a_2> getChildAssetToLoad(FileInfo fileInfo) {
        ObjectMap<String, a_2> map = new ObjectMap<>();
        for (FileInfo child : fileInfo.childs) {
            String nameWithoutExtension = child.file.k();
            // Meta files are never loaded as assets.
            if(child.file.d().equals("meta"))
            	continue;
            
            // One name can have several files; the first file is kept over a later image, and over
            // a later atlas when the first is a spine file.
            if (map.containsKey(nameWithoutExtension)) {
                a_2 fileHandle = map.get(nameWithoutExtension);
                if (isImage(child.file)) {
                    continue;
                }
                if (isAtlas(child.file) && isSpine(fileHandle))
                    continue;
            }
            map.put(nameWithoutExtension, child.file);
        }
        return map;
    }

    public static boolean isAtlas(a_2 fileHandle) {
        return AssetNode.mapExtensions.get(AssetNode.Type.TEXTURE_ATLAS).contains(fileHandle.d());
    }

    public static boolean isImage(a_2 fileHandle) {
        return AssetNode.mapExtensions.get(AssetNode.Type.TEXTURE).contains(fileHandle.d());
    }

    public static boolean isMusicParent(a_2 directory) {
        // walk up the parent folders until one mentions music or asset
        while (!directory.j().equals("")) {
            // Stops at the first missing folder, and a folder named for assets ends the search
            // before any higher folder is checked.
            if (!directory.c())
                return false;
            if (directory.j().contains("asset"))
                return false;
            if (directory.j().contains("music"))
                return true;
            directory = directory.l();
        }
        return false;
    }

    public static boolean isSoundFile(a_2 fileHandle) {
        return AssetNode.mapExtensions.get(AssetNode.Type.SOUND).contains(fileHandle.d());
    }

    public static boolean isSpine(a_2 fileHandle) {
        return AssetNode.mapExtensions.get(AssetNode.Type.SPINE).contains(fileHandle.d());
    }

    public static void getAssetNodes(a_2 directory, Array<AssetNode> nodes) {
        if (directory.f()) {
            // Folders are looked up in the path map, so a folder missing from the file tree has no
            // node entry here.
            ObjectMap<String, a_2> childs = getChildAssetToLoad(LoaderImp.get().fileInfo.mapPath.get(directory.m()));
            for (a_2 fileHandle : childs.values()) {
                getAssetNodes(fileHandle, nodes);
            }
        } else {
            AssetNode.Type autoType = getAutoType(directory);
            if (autoType != null) {
                AssetNode node = new AssetNode(directory, autoType);
                // A node is added only when its extension fits its type.
                if (node.checkType(node.type, node.extension)) {
                    nodes.add(node);
                }
            }
        }
    }
}
