/*
 * Builds Spine skeleton data from a binary file using SkeletonBinary with an atlas-backed
 * attachment loader. loadNoPack reads regions from the atlas beside the skeleton file. loadPack
 * reads them from the shared atlas and prefixes each attachment path with the skeleton's folder
 * name. Both wrap the result, together with a fresh AnimationStateData, in a new GSkeletonData.
 */
package game.core.load.encrypt.loader.skeleton.parser;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.SkeletonBinary;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.Skin;

import game.core.load.encrypt.loader.skeleton.SkeletonLoader;

import com.badlogic.gdx.assets.AssetManager;

import com.esotericsoftware.spine.attachments.MeshAttachment;
import com.esotericsoftware.spine.attachments.RegionAttachment;
import com.esotericsoftware.spine.attachments.AtlasAttachmentLoader;

import com.badlogic.gdx.files.FileHandle;

public class BinarySkeletonParser implements ISkeletonParser {

    @Override
    public SkeletonLoader.GSkeletonData loadNoPack(AssetManager manager, String fileName, FileHandle file, SkeletonLoader.SkeletonParameter parameter) {
        SkeletonData skeletonData;
        SkeletonLoader.GSkeletonData data;
        // manager.get only returns assets that are already loaded, and
        // SkeletonLoader.getDependencies declares this same path so the atlas is in place before
        // this runs.
        TextureAtlas atlas = manager.get(file.pathWithoutExtension() + ".atlas", TextureAtlas.class);
        SkeletonBinary binary = new SkeletonBinary(new AtlasAttachmentLoader(atlas));


        skeletonData = binary.readSkeletonData(file);
        data = new SkeletonLoader.GSkeletonData();
        data.skeletonData = skeletonData;
        data.animationStateData = new AnimationStateData(data.skeletonData);
        return data;
    }

    @Override
    public SkeletonLoader.GSkeletonData loadPack(AssetManager manager, String fileName, FileHandle file, SkeletonLoader.SkeletonParameter parameter) {
        SkeletonData skeletonData;
        SkeletonLoader.GSkeletonData data;
        TextureAtlas atlas = manager.get(atlasPath, TextureAtlas.class);
        // Example: for "spine/pack/hero/hero.skel" packName is "hero", so the attachment path
        // "arm" is looked up as "hero/arm".
        String packName = file.parent().name();

        // Attachments live in the shared atlas under the parent folder's name
        SkeletonBinary binary = new SkeletonBinary(new AtlasAttachmentLoader(atlas) {
            @Override
            public RegionAttachment newRegionAttachment(Skin skeleton, String attachmentName, String path) {
                // Only region and mesh lookups are prefixed; other attachment kinds use the base
                // loader as is.
                return super.newRegionAttachment(skeleton, attachmentName, packName + "/" + path);
            }

            @Override
            public MeshAttachment newMeshAttachment(Skin skeleton, String slotName, String path) {
                return super.newMeshAttachment(skeleton, slotName, packName + "/" + path);
            }
        });


        skeletonData = binary.readSkeletonData(file);
        data = new SkeletonLoader.GSkeletonData();
        data.skeletonData = skeletonData;
        data.animationStateData = new AnimationStateData(data.skeletonData);
        return data;
    }
}
