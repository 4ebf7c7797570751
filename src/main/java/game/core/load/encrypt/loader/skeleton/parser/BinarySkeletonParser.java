package game.core.load.encrypt.loader.skeleton.parser;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.SkeletonBinary;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.Skin;

import game.core.load.encrypt.loader.skeleton.SkeletonLoader;

import n0.d_2;

import r1.f_2;
import r1.i_2;

import s0.a_2;

/**
 * Reads binary Spine skeletons, resolving attachments against the atlas declared in
 * SkeletonLoader.getDependencies.
 */
public class BinarySkeletonParser implements ISkeletonParser {

    @Override
    public SkeletonLoader.GSkeletonData loadNoPack(d_2 manager, String fileName, a_2 file, SkeletonLoader.SkeletonParameter parameter) {
        SkeletonData skeletonData;
        SkeletonLoader.GSkeletonData data;
        // This path must match the dependency declared by SkeletonLoader, or the lookup finds no
        // loaded atlas.
        TextureAtlas atlas = manager.k(file.n() + ".atlas", TextureAtlas.class);
        SkeletonBinary binary = new SkeletonBinary(new r1.a_2(atlas));


        skeletonData = binary.readSkeletonData(file);
        data = new SkeletonLoader.GSkeletonData();
        data.skeletonData = skeletonData;
        // A fresh AnimationStateData has no mix times set.
        data.animationStateData = new AnimationStateData(data.skeletonData);
        return data;
    }

    @Override
    public SkeletonLoader.GSkeletonData loadPack(d_2 manager, String fileName, a_2 file, SkeletonLoader.SkeletonParameter parameter) {
        SkeletonData skeletonData;
        SkeletonLoader.GSkeletonData data;
        // The shared atlas holds the regions of every packed skeleton.
        TextureAtlas atlas = manager.k(atlasPath, TextureAtlas.class);
        // The prefix for region names, such as "hero" for a file inside a "hero" folder.
        String packName = file.l().j();

        // Attachments live in the shared atlas under the parent folder's name
        SkeletonBinary binary = new SkeletonBinary(new r1.a_2(atlas) {
            @Override
            public i_2 b(Skin skeleton, String attachmentName, String path) {
                // Region "arm" is looked up as "hero/arm" when packName is "hero".
                return super.b(skeleton, attachmentName, packName + "/" + path);
            }

            @Override
            public f_2 c(Skin skeleton, String slotName, String path) {
                // The same prefix is applied here, so both kinds of lookup match the packed atlas
                // layout.
                return super.c(skeleton, slotName, packName + "/" + path);
            }
        });


        skeletonData = binary.readSkeletonData(file);
        data = new SkeletonLoader.GSkeletonData();
        data.skeletonData = skeletonData;
        data.animationStateData = new AnimationStateData(data.skeletonData);
        return data;
    }
}
