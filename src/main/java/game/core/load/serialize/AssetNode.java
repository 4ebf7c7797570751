/*
 * Describes one asset file by name, path, extension and Type. Files are classified by extension
 * through a static table that maps each type to its extensions and is filled when the class loads.
 * checkType answers whether an extension belongs to a type, and the constructor derives the node's
 * fields from a FileHandle.
 */
package game.core.load.serialize;

import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.ObjectSet;

import com.badlogic.gdx.files.FileHandle;

public class AssetNode {
    public static final String DS_Store = "DS_Store";
    public static ObjectMap<Type, ObjectSet<String>> mapExtensions;

    static {
        // Fills the table before any checkType call can run.
        loadMapExtensions();
    }

    public String name;
    public String url;
    public String extension;
    public Type type;

    public AssetNode(FileHandle file, Type type) {
        this.type = type;
        // SPINE and PARTICLE take name from name(); every other type takes it from nameWithoutExtension().
        this.name = isRemoveExtension() ? file.nameWithoutExtension() : file.name();
        this.url = file.path();
        this.extension = file.extension();
    }

    public static boolean checkType(Type type, String extension) {
        if (type == null) return false;
        // A ".DS_Store" file has the extension "DS_Store", so it is rejected for every type.
        if (extension.equals(DS_Store)) return false;
        if (type == Type.PARTICLE) {
            // Particles accept any extension that is not a texture one: "png" gives false, while
            // "p" or "txt" gives true.
            return !checkType(Type.TEXTURE, extension);
        }
        ObjectSet<String> set = mapExtensions.get(type);
        if (set == null) return false;
        return set.contains(extension);
    }

    static void loadMapExtensions() {
        mapExtensions = new ObjectMap<>();
        mapExtensions.put(Type.TEXTURE, ObjectSet.with("jpg", "png", "jpeg"));
        mapExtensions.put(Type.FONT, ObjectSet.with("fnt"));
        // Sound and music share extensions, so an "ogg" passes the check for both.
        mapExtensions.put(Type.SOUND, ObjectSet.with("mp3", "wav", "ogg"));
        mapExtensions.put(Type.MUSIC, ObjectSet.with("mp3", "wav", "ogg"));
        mapExtensions.put(Type.TEXTURE_ATLAS, ObjectSet.with("atlas"));
        mapExtensions.put(Type.PARTICLE, ObjectSet.with("p"));
        mapExtensions.put(Type.SPINE, ObjectSet.with("json", "skel"));
    }

    boolean isRemoveExtension() {
        return type != Type.SPINE && type != Type.PARTICLE;
    }


    public transient FileHandle fileHandle;

    public void setFile(FileHandle file) {
        this.fileHandle = file;
    }

    public AssetNode() {
    }

    public static enum Type {
        TEXTURE, FONT, SOUND, MUSIC, PARTICLE, TEXTURE_ATLAS, SPINE
    }
}
