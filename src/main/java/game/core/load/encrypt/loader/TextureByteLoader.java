/*
 * Loads a libGDX Texture from a file whose bytes first pass through EncryptUtil.getProceededByte
 * and are then turned into a Pixmap by ScreenCapture. The work is split the way AssetManager
 * expects. loadAsync reads the file and prepares TextureData off the GL thread, storing it in the
 * shared info field. loadSync then uploads that data into a new or supplied Texture. Both phases
 * communicate only through that one info instance, so loadSync must follow its matching loadAsync.
 */
package game.core.load.encrypt.loader;

import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.utils.Array;

import game.core.load.encrypt.EncryptUtil;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;

import com.badlogic.gdx.files.FileHandle;

import platform.ScreenCapture;

public class TextureByteLoader extends AsynchronousAssetLoader<Texture, TextureLoader.TextureParameter> {
    TextureLoaderInfo info = new TextureLoaderInfo();

    public TextureByteLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, TextureLoader.TextureParameter parameter) {
        return null;
    }

    @Override
    public void loadAsync(AssetManager manager, String fileName, FileHandle file, TextureLoader.TextureParameter parameter) {
        this.info.filename = fileName;
        byte[] bytes = EncryptUtil.getProceededByte(file.readBytes());
        Pixmap.Format format = null;
        boolean genMipMaps = false;
        // TextureData supplied by the caller takes priority over the file contents, and the
        // parameter's texture, if any, is the one reloaded in loadSync.
        if (parameter != null && (info.data = parameter.textureData) != null) {
            this.info.data = parameter.textureData;
            this.info.texture = parameter.texture;
        } else {
            this.info.texture = null;
            if (parameter != null) {
                format = parameter.format;
                genMipMaps = parameter.genMipMaps;
                this.info.texture = parameter.texture;
            }
            // A null format keeps the decoded pixmap's own format, and mipmaps stay off unless the
            // parameter asks for them.
            this.info.data = new FileTextureData(file, ScreenCapture.get().decodePixmap(bytes, file), format, genMipMaps);
        }
        // Preparing here keeps the pixel work off the GL thread, so loadSync only has to upload.
        if (!info.data.isPrepared()) {
            info.data.prepare();
        }
    }

    @Override
    public Texture loadSync(AssetManager manager, String fileName, FileHandle file, TextureLoader.TextureParameter parameter) {
        if (info == null) return null;
        Texture texture = info.texture;
        if (texture != null) {
            texture.load(info.data);
        } else {
            texture = new Texture(info.data);
        }
        if (parameter != null) {
            texture.setFilter(parameter.minFilter, parameter.magFilter);
            texture.setWrap(parameter.wrapU, parameter.wrapV);
        }
        return texture;
    }

    static public class TextureLoaderInfo {
        String filename;
        TextureData data;
        Texture texture;
    }
}
