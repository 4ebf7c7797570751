/*
 * Generic holder with one public callback slot that receives an asset manager, a file name and a
 * type.
 */
package app.assets;

import com.badlogic.gdx.assets.AssetManager;

public class AssetLoader<T> {
    public interface LoadedCallback {
        void onLoaded(AssetManager assetManager, String fileName, Class type);
    }

    public LoadedCallback loadedCallback;
}
