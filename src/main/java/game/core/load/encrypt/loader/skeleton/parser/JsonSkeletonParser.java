/*
 * Builds Spine skeleton data from a JSON file using SkeletonJson, matching the binary parser
 * except for the reader. In the unpacked case, regions come from the atlas that shares the
 * skeleton file's path. In the packed case, they come from the shared atlas at atlasPath, with the
 * parent folder's name prepended to every region and mesh path. Each call returns a new
 * GSkeletonData whose AnimationStateData is built from the freshly read SkeletonData.
 */
package game.core.load.encrypt.loader.skeleton.parser;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.Skin;

import game.core.load.encrypt.loader.skeleton.SkeletonLoader;

import com.badlogic.gdx.assets.AssetManager;

import com.esotericsoftware.spine.attachments.MeshAttachment;
import com.esotericsoftware.spine.attachments.RegionAttachment;
import com.esotericsoftware.spine.attachments.AtlasAttachmentLoader;

import com.badlogic.gdx.files.FileHandle;

public class JsonSkeletonParser implements ISkeletonParser {
    @Override
    public SkeletonLoader.GSkeletonData loadNoPack(AssetManager manager, String fileName, FileHandle file, SkeletonLoader.SkeletonParameter parameter) {
        SkeletonData skeletonData;
        SkeletonLoader.GSkeletonData data;
        // Example: "spine/hero/hero.json" reads from "spine/hero/hero.atlas", which must already
        // be loaded, since manager.get does not load on demand.
        TextureAtlas atlas = manager.get(file.pathWithoutExtension() + ".atlas", TextureAtlas.class);
        SkeletonJson json = new SkeletonJson(new AtlasAttachmentLoader(atlas));

        skeletonData = json.readSkeletonData(file);
        data = new SkeletonLoader.GSkeletonData();
        data.skeletonData = skeletonData;
        data.animationStateData = new AnimationStateData(data.skeletonData);
        return data;
    }

    @Override
    public SkeletonLoader.GSkeletonData loadPack(AssetManager manager, String fileName, FileHandle file, SkeletonLoader.SkeletonParameter parameter) {
        SkeletonData skeletonData;
        SkeletonLoader.GSkeletonData data;
        TextureAtlas atlas = manager.get(ISkeletonParser.atlasPath, TextureAtlas.class);
        // Example: "spine/pack/boss/boss.json" gives packName "boss", so a region named "head" is
        // found as "boss/head" in the shared atlas.
        String packName = file.parent().name();

        // Attachments live in the shared atlas under the parent folder's name
        SkeletonJson json = new SkeletonJson(new AtlasAttachmentLoader(atlas) {
            @Override
            public RegionAttachment newRegionAttachment(Skin skeleton, String attachmentName, String path) {
                return super.newRegionAttachment(skeleton, attachmentName, packName + "/" + path);
            }

            @Override
            public MeshAttachment newMeshAttachment(Skin skeleton, String slotName, String path) {
                return super.newMeshAttachment(skeleton, slotName, packName + "/" + path);
            }
        });
        skeletonData = json.readSkeletonData(file);
        data = new SkeletonLoader.GSkeletonData();
        data.skeletonData = skeletonData;
        // Each call creates a new AnimationStateData, so mix settings are not shared between loads
        // of the same file.
        data.animationStateData = new AnimationStateData(data.skeletonData);
        return data;
    }
}
