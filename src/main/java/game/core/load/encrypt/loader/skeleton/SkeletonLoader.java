/*
 * Loads Spine skeleton data through AssetManager and pairs each SkeletonData with an
 * AnimationStateData built from it. getDependencies declares the TextureAtlas the skeleton needs,
 * so the manager loads that atlas first. load then picks the JSON or binary parser by file
 * extension, and the pack flag picks which of the parser's two methods runs. Those methods fetch
 * the same atlas back from the manager. A SkeletonParameter must be supplied, since both methods
 * read its pack field directly.
 */
package game.core.load.encrypt.loader.skeleton;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.SkeletonData;

import game.core.load.encrypt.loader.skeleton.parser.BinarySkeletonParser;
import game.core.load.encrypt.loader.skeleton.parser.ISkeletonParser;
import game.core.load.encrypt.loader.skeleton.parser.JsonSkeletonParser;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;

import com.badlogic.gdx.files.FileHandle;

public class SkeletonLoader extends SynchronousAssetLoader<SkeletonLoader.GSkeletonData, SkeletonLoader.SkeletonParameter> {

    ISkeletonParser jsonParser = new JsonSkeletonParser();
    ISkeletonParser binaryParser = new BinarySkeletonParser();


    public SkeletonLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, SkeletonParameter parameter) {
        Array<AssetDescriptor> array = new Array();
        String url;
        // Packed skeletons all depend on the one shared atlas; unpacked ones use an atlas at the
        // file's pathWithoutExtension() path plus ".atlas".
        if (parameter.pack) url = ISkeletonParser.atlasPath;
        else url = file.pathWithoutExtension() + ".atlas";
        // Example: an unpacked "spine/hero/hero.skel" depends on "spine/hero/hero.atlas".
        array.add(new AssetDescriptor(url, TextureAtlas.class));
        return array;
    }

    @Override
    public GSkeletonData load(AssetManager manager, String fileName, FileHandle file, SkeletonParameter parameter) {
        ISkeletonParser parser;

        // Only the exact extension "json" selects the JSON parser, while "skel" and any other
        // extension go to the binary one.
        if (file.extension().equals("json")) parser = jsonParser;
        else parser = binaryParser;
        if (parameter.pack) {
            return parser.loadPack(manager, fileName, file, parameter);
        } else {
            return parser.loadNoPack(manager, fileName, file, parameter);
        }
    }


    public static class SkeletonParameter extends AssetLoaderParameters<GSkeletonData> {
        /**
         * When true, attachments are resolved in the single shared atlas rather than in a
         * per-skeleton one.
         */
        public boolean pack;
    }

    public static class GSkeletonData {
        public SkeletonData skeletonData;
        public AnimationStateData animationStateData;
    }

}
