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

import n0.b_2;
import n0.d_2;

import s0.a_2;

/**
 * Loads Spine skeleton data in either json or binary form, with attachments from a per-file atlas
 * or one shared atlas.
 */
public class SkeletonLoader extends SynchronousAssetLoader<SkeletonLoader.GSkeletonData, SkeletonLoader.SkeletonParameter> {

    ISkeletonParser jsonParser = new JsonSkeletonParser();
    ISkeletonParser binaryParser = new BinarySkeletonParser();


    public SkeletonLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    /**
     * The parameter must not be null, because pack is read directly.
     */
    @Override
    public Array<n0.a_2> getDependencies(String fileName, a_2 file, SkeletonParameter parameter) {
        Array<n0.a_2> array = new Array();
        String url;
        // Packed skeletons all depend on the one shared atlas; unpacked ones use an atlas at the
        // file's n() path plus ".atlas".
        if (parameter.pack) url = ISkeletonParser.atlasPath;
        else url = file.n() + ".atlas";
        // Declaring the atlas here makes the manager load it before load() looks it up.
        array.add(new n0.a_2(url, TextureAtlas.class));
        return array;
    }

    @Override
    public GSkeletonData load(d_2 manager, String fileName, a_2 file, SkeletonParameter parameter) {
        ISkeletonParser parser;

        // Only the extension "json" selects the json parser; "skel" or any other extension is read
        // as binary.
        if (file.d().equals("json")) parser = jsonParser;
        else parser = binaryParser;
        if (parameter.pack) {
            return parser.loadPack(manager, fileName, file, parameter);
        } else {
            return parser.loadNoPack(manager, fileName, file, parameter);
        }
    }


    /**
     * pack must match how the atlas was built, because it decides both the dependency and the
     * lookup prefix.
     */
    public static class SkeletonParameter extends b_2<GSkeletonData> {
        public boolean pack;
    }

    /**
     * Bundles the skeleton with its AnimationStateData so mixes are set on one shared object.
     */
    public static class GSkeletonData {
        public SkeletonData skeletonData;
        public AnimationStateData animationStateData;
    }

}
