/*
 * Turns a folder of the asset tree into a flat list of AssetNodes by recursing through subfolders
 * and giving each file a type from its extension. Subfolder contents come from the FileInfo map
 * held by LoaderImp, so LoaderImp must exist and its tree must contain the folder's path before
 * getAssetNodes is called. Files sharing a base name are reduced to one per name, so a single
 * asset is created for, say, a texture and the atlas beside it.
 */
package game.core.load;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.ObjectSet;

import game.core.load.serialize.AssetNode;

import com.badlogic.gdx.files.FileHandle;

public class LoadAssetByFolder {

    public static Array<AssetNode> getAssetNodes(FileHandle directory) {
        Array<AssetNode> nodes = new Array<>();
        getAssetNodes(directory, nodes);
        return nodes;
    }

    public static AssetNode.Type getAutoType(FileHandle directory) {
        // Sound extensions are settled before the extension table is searched, so the folder
        // chain, not the table, decides between MUSIC and SOUND.
        if (isSoundFile(directory))
            return isMusicParent(directory) ? AssetNode.Type.MUSIC : AssetNode.Type.SOUND;
        for (ObjectSet<String> extens : AssetNode.mapExtensions.values()) {
            if (extens.contains(directory.extension())) {
                // findKey with identity true returns the type whose set is this very object; if an
                // extension were in several sets, the first in map iteration order would win.
                return AssetNode.mapExtensions.findKey(extens, true);
            }
        }
        return null;
    }

    public static ObjectMap<String, FileHandle> getChildAssetToLoad(FileInfo fileInfo) {
        ObjectMap<String, FileHandle> map = new ObjectMap<>();
        for (FileInfo child : fileInfo.childs) {
            String nameWithoutExtension = child.file.nameWithoutExtension();
            if(child.file.extension().equals("meta"))
            	continue;
            
            // When a base name repeats, an atlas wins over an image in either order: with hero.png
            // seen first, hero.atlas replaces it, and with hero.atlas first, hero.png is skipped.
            // An atlas is also dropped when a spine file already holds the name; any other repeat
            // replaces the earlier entry.
            if (map.containsKey(nameWithoutExtension)) {
                FileHandle fileHandle = map.get(nameWithoutExtension);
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

    public static boolean isAtlas(FileHandle fileHandle) {
        return AssetNode.mapExtensions.get(AssetNode.Type.TEXTURE_ATLAS).contains(fileHandle.extension());
    }

    public static boolean isImage(FileHandle fileHandle) {
        return AssetNode.mapExtensions.get(AssetNode.Type.TEXTURE).contains(fileHandle.extension());
    }

    public static boolean isMusicParent(FileHandle directory) {
        // walk up the parent folders until one mentions music or asset
        while (!directory.name().equals("")) {
            if (!directory.exists())
                return false;
            if (directory.name().contains("asset"))
                return false;
            if (directory.name().contains("music"))
                return true;
            directory = directory.parent();
        }
        return false;
    }

    public static boolean isSoundFile(FileHandle fileHandle) {
        return AssetNode.mapExtensions.get(AssetNode.Type.SOUND).contains(fileHandle.extension());
    }

    public static boolean isSpine(FileHandle fileHandle) {
        return AssetNode.mapExtensions.get(AssetNode.Type.SPINE).contains(fileHandle.extension());
    }

    public static void getAssetNodes(FileHandle directory, Array<AssetNode> nodes) {
        if (directory.isDirectory()) {
            // Precondition: the directory's path must be a key in the shared FileInfo map,
            // otherwise a null FileInfo is passed on.
            ObjectMap<String, FileHandle> childs = getChildAssetToLoad(LoaderImp.get().fileInfo.mapPath.get(directory.path()));
            for (FileHandle fileHandle : childs.values()) {
                getAssetNodes(fileHandle, nodes);
            }
        } else {
            AssetNode.Type autoType = getAutoType(directory);
            if (autoType != null) {
                AssetNode node = new AssetNode(directory, autoType);
                // Nodes whose type and extension fail checkType are dropped here.
                if (node.checkType(node.type, node.extension)) {
                    nodes.add(node);
                }
            }
        }
    }
}
