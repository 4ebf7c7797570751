/*
 * Pairs an asset key and a Java type with an optional custom loader. The FileHandle constructors
 * take the key from the handle's path and keep the handle; the String constructors leave asset
 * null.
 */
package app.assets;

import com.badlogic.gdx.files.FileHandle;

public class AssetDescriptor<T> {
    public final String key;
    public final Class<T> type;
    public final AssetLoader<T> loader;
    public FileHandle asset;

    public AssetDescriptor (String key, Class<T> type) {
        this(key, type, null);
    }

    public AssetDescriptor (FileHandle asset, Class<T> type) {
        this(asset, type, null);
    }

    public AssetDescriptor (String key, Class<T> type, AssetLoader<T> loader) {
        this.key = key;
        this.type = type;
        this.loader = loader;
    }

    public AssetDescriptor (FileHandle asset, Class<T> type, AssetLoader<T> loader) {
        // Calling path() on a null handle throws here.
        this.key = asset.path();
        this.asset = asset;
        this.type = type;
        this.loader = loader;
    }

    @Override
    public String toString() {
        // Formats the key, then a comma, then the type's fully qualified class name.
        return key + ", " + type.getName();
    }
}
