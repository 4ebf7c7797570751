package game.core.load.encrypt;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;

import game.core.load.encrypt.loader.TextureByteLoader;
import game.core.load.encrypt.loader.skeleton.SkeletonLoader;

/**
 * Registers the project's loaders on an asset manager.
 */
public class EncryptUtil {
    /**
     * Call before loading skeletons or textures, so those loads use these loaders.
     */
    public static void setLoader(AssetManager manager) {
        manager.setLoader(SkeletonLoader.GSkeletonData.class, new SkeletonLoader(manager.getFileHandleResolver()));
        // Textures go through TextureByteLoader instead of the manager's own texture loader.
        manager.setLoader(Texture.class, new TextureByteLoader(manager.getFileHandleResolver()));
    }

    /**
     * The shipped art is plain, so the bytes are used as they are.
     */
    public static byte[] getProceededByte(byte[] bytes) {
        // Returns the same array, not a copy.
        return bytes;
    }
}
