package game.core.load.encrypt.loader.skeleton.parser;

import game.core.load.encrypt.loader.skeleton.SkeletonLoader;

import n0.d_2;

import s0.a_2;

/**
 * Both loaders must resolve atlases through the same paths that SkeletonLoader declares as
 * dependencies.
 */
public interface ISkeletonParser {
    /**
     * The single atlas shared by all packed skeletons.
     */
    static final String atlasPath = "spine/atlas/spine.atlas";

    SkeletonLoader.GSkeletonData loadNoPack(d_2 manager, String fileName, a_2 file, SkeletonLoader.SkeletonParameter parameter);

    SkeletonLoader.GSkeletonData loadPack(d_2 manager, String fileName, a_2 file, SkeletonLoader.SkeletonParameter parameter);
}
