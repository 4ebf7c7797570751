/*
 * Contract for turning a Spine skeleton file into GSkeletonData, resolved either against its own
 * atlas or against one shared atlas.
 */
package game.core.load.encrypt.loader.skeleton.parser;

import game.core.load.encrypt.loader.skeleton.SkeletonLoader;

import com.badlogic.gdx.assets.AssetManager;

import com.badlogic.gdx.files.FileHandle;

public interface ISkeletonParser {
    /**
     * The shared atlas used by every packed skeleton.
     */
    static final String atlasPath = "spine/atlas/spine.atlas";

    SkeletonLoader.GSkeletonData loadNoPack(AssetManager manager, String fileName, FileHandle file, SkeletonLoader.SkeletonParameter parameter);

    SkeletonLoader.GSkeletonData loadPack(AssetManager manager, String fileName, FileHandle file, SkeletonLoader.SkeletonParameter parameter);
}
