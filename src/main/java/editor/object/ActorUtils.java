/*
 * Helpers over actor trees: a pre-order walk, which StageObject and Scene both use, and the
 * reverse lookup from an image to the texture name that ActorParser saves.
 */
package editor.object;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.SnapshotArray;

import game.core.load.LoaderImp;
import game.core.load.serialize.AssetNode;
import game.core.util.Util;

public class ActorUtils {
    /**
     * Pre-order walk, the root included. Children are read from a snapshot, so the callback may
     * move actors to other groups.
     */
    public static void traverseActor(Actor actor, Util.Runnable<Actor> callback) {
        callback.run(actor);
        if (actor instanceof Group) {
            SnapshotArray<Actor> children = ((Group) actor).getChildren();
            // begin hands out the snapshot array and must be paired with end. n is read once, so
            // children added during the walk are not visited.
            Actor[] items = children.begin();
            for (int i = 0, n = children.size; i < n; i++) traverseActor(items[i], callback);
            children.end();
        }
    }

    /**
     * The LoaderImp.getTextureRegion name of the image's current drawable, or "" when unknown.
     */
    public static String getTextureName(Image image) {
        // Lookup order is the stored NamedDrawable name, then an atlas region's own name, then a
        // scan of the loaded textures by identity.
        if (image.getDrawable() instanceof ActorParser.NamedDrawable) return ((ActorParser.NamedDrawable) image.getDrawable()).name;
        if (!(image.getDrawable() instanceof TextureRegionDrawable)) return "";
        TextureRegion region = ((TextureRegionDrawable) image.getDrawable()).getRegion();
        if (region instanceof TextureAtlas.AtlasRegion) return ((TextureAtlas.AtlasRegion) region).name;
        LoaderImp loader = LoaderImp.get();
        for (AssetNode node : loader.mapNodes.values()) {
            if (node.type != AssetNode.Type.TEXTURE) continue;
            Texture texture = LoaderImp.getAssetFromUrl(node.url);
            // Identity match: a region cut from a loaded texture returns that texture's asset
            // name, whatever part of the texture the region covers.
            if (texture != null && texture == region.getTexture()) return node.name;
        }
        return "";
    }
}
