package game.core.load.encrypt.loader.skeleton.parser;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.Skin;

import game.core.load.encrypt.loader.skeleton.SkeletonLoader;

import n0.d_2;

import r1.f_2;
import r1.i_2;

import s0.a_2;

/**
 * Reads json Spine skeletons; it mirrors BinarySkeletonParser apart from the reader class.
 */
public class JsonSkeletonParser implements ISkeletonParser {
    @Override
    public SkeletonLoader.GSkeletonData loadNoPack(d_2 manager, String fileName, a_2 file, SkeletonLoader.SkeletonParameter parameter) {
        SkeletonData skeletonData;
        SkeletonLoader.GSkeletonData data;
        // This must equal the path declared in SkeletonLoader.getDependencies for unpacked files.
        TextureAtlas atlas = manager.k(file.n() + ".atlas", TextureAtlas.class);
        SkeletonJson json = new SkeletonJson(new r1.a_2(atlas));

        skeletonData = json.readSkeletonData(file);
        data = new SkeletonLoader.GSkeletonData();
        data.skeletonData = skeletonData;
        data.animationStateData = new AnimationStateData(data.skeletonData);
        return data;
    }

    @Override
    public SkeletonLoader.GSkeletonData loadPack(d_2 manager, String fileName, a_2 file, SkeletonLoader.SkeletonParameter parameter) {
        SkeletonData skeletonData;
        SkeletonLoader.GSkeletonData data;
        TextureAtlas atlas = manager.k(ISkeletonParser.atlasPath, TextureAtlas.class);
        // The prefix for region names, such as "hero" for a file inside a "hero" folder.
        String packName = file.l().j();

        // Attachments live in the shared atlas under the parent folder's name
        SkeletonJson json = new SkeletonJson(new r1.a_2(atlas) {
            @Override
            public i_2 b(Skin skeleton, String attachmentName, String path) {
                // Region "arm" becomes "hero/arm", matching how packed regions are named in the
                // shared atlas.
                return super.b(skeleton, attachmentName, packName + "/" + path);
            }

            @Override
            public f_2 c(Skin skeleton, String slotName, String path) {
                // Applies the same prefix here so every lookup agrees with the packed atlas.
                return super.c(skeleton, slotName, packName + "/" + path);
            }
        });
        skeletonData = json.readSkeletonData(file);
        data = new SkeletonLoader.GSkeletonData();
        data.skeletonData = skeletonData;
        data.animationStateData = new AnimationStateData(data.skeletonData);
        return data;
    }
}
