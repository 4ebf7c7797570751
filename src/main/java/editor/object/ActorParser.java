/*
 * Converts between scene2d actor trees and their GameObjectData nodes, in both directions, with
 * JsonUtil for the text form. To read, toActor sorts a node's dataArray entries, has newActor
 * build the actor for its kind entry, recurses into group children, then applies the ActorData
 * fields and attaches the GameObject last. To write, toData records the ActorData, one kind entry
 * chosen by the actor's class, the children of groups and the actor's GameObject. cloneActor
 * chains the two, so a clone carries only what these data classes hold.
 */
package editor.object;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.Color;

import editor.actor.GCustomDrawActor;
import editor.actor.GSpine;
import editor.object.data.ActorData;
import editor.object.data.GameObjectData;
import editor.object.data.GroupData;
import editor.object.data.IData;
import editor.object.data.ImageData;
import editor.object.data.LabelData;
import editor.object.data.ParticleData;
import editor.object.data.ScrollData;
import editor.object.data.SpineData;
import editor.object.data.TableData;
import editor.object.data.TransformData;
import editor.util.JsonUtil;

import game.core.load.LoaderImp;
import game.core.load.serialize.AssetNode;
import game.core.scene2d.GGroup;
import game.core.scene2d.GLabel;
import game.core.scene2d.GParticle;
import game.core.util.GUI;

/**
 * Builds actor trees from scene nodes and writes them back.
 */
public class ActorParser {

    /**
     * Null for null or empty data. Components are attached (set) but not started.
     */
    public static Actor jsonToActor(String json) {
        // Both null and an empty string return null before JsonUtil is called.
        if (json == null || json.isEmpty()) return null;
        return toActor(JsonUtil.fromJson(json, GameObjectData.class));
    }

    public static String actorToJson(Actor actor) {
        return JsonUtil.toJson(toData(actor));
    }

    /**
     * Only serialized state survives the round trip through JSON, so transient fields such as
     * GameObject.started come back at their defaults.
     */
    public static Actor cloneActor(Actor actor) {
        return jsonToActor(actorToJson(actor));
    }

    /**
     * Returns null for a null node, and the group loop skips that child. Without an ActorData
     * entry the defaults of a new ActorData apply: scale 1, white, visible and touchable.
     */
    static Actor toActor(GameObjectData node) {
        if (node == null) return null;
        ActorData actorData = new ActorData();
        IData kind = null;
        TransformData transform = null;
        GameObject gameObject = null;
        // When a node holds more than one entry of a sort, the last one wins; any entry that is
        // not ActorData, GameObject or TransformData counts as the kind.
        for (IData data : node.dataArray) {
            if (data instanceof ActorData) actorData = (ActorData) data;
            else if (data instanceof GameObject) gameObject = (GameObject) data;
            else if (data instanceof TransformData) transform = (TransformData) data;
            else if (data != null) kind = data;
        }
        // A node with no kind entry becomes a GCustomDrawActor.
        Actor actor = newActor(kind);
        if (kind instanceof GroupData) {
            GroupData groupData = (GroupData) kind;
            // Children are built depth first, before this actor's own bounds are set.
            for (GameObjectData childData : groupData.children) {
                Actor child = toActor(childData);
                if (child == null) continue;
                // A Table only comes from a TableData kind, so the cast to TableData holds. Each
                // child keeps its own size in its cell.
                if (actor instanceof Table) {
                    ((Table) actor).add(child).size(child.getWidth(), child.getHeight()).space(((TableData) kind).space);
                    // Ends a row after each full set of columns: with columns 3 the row breaks
                    // after the 3rd, 6th and later cells. Math.max turns a columns value of 0 into
                    // 1, which avoids a division by zero and breaks after every cell.
                    if (((Table) actor).getCells().size % Math.max(1, ((TableData) kind).columns) == 0) ((Table) actor).row();
                } else {
                    ((Group) actor).addActor(child);
                }
            }
        }
        actor.setName(actorData.name);
        actor.setBounds(actorData.x, actorData.y, actorData.width, actorData.height);
        actor.setOrigin(actorData.originX, actorData.originY);
        actor.setScale(actorData.scaleX, actorData.scaleY);
        actor.setRotation(actorData.rotation);
        actor.setColor(GUI.newColor(actorData.color));
        actor.setVisible(actorData.visible);
        // A null touchable leaves the actor's default in place.
        if (actorData.touchable != null) actor.setTouchable(actorData.touchable);
        // Only groups take the transform flag, so a TransformData on any other actor is ignored.
        if (transform != null && actor instanceof Group) ((Group) actor).setTransform(transform.transform);
        // Attached last because component set methods read the finished actor: PivotComponent, for
        // one, places the origin from the width and height set above.
        if (gameObject != null) GameObjectUtils.setGameObject(actor, gameObject);
        return actor;
    }

    static Actor newActor(IData kind) {
        // TableData is tested before GroupData because it extends GroupData; in the other order
        // every table would become a plain GGroup.
        if (kind instanceof TableData) return new Table();
        if (kind instanceof GroupData) return new GGroup();
        if (kind instanceof ImageData) {
            String name = ((ImageData) kind).texture;
            // The NamedDrawable keeps the texture name so that getTextureName can write it back
            // unchanged.
            return new Image(new NamedDrawable(name, LoaderImp.getTextureRegion(name)));
        }
        if (kind instanceof LabelData) {
            LabelData data = (LabelData) kind;
            // The style colour is white, so the ActorData colour that toActor applies later
            // decides the tint.
            GLabel label = new GLabel(data.text, new Label.LabelStyle(LoaderImp.getFont(data.font), Color.WHITE));
            label.setAlignment(data.align);
            label.setWrap(data.wrap);
            return label;
        }
        // The scroll pane starts empty because its content is not stored.
        if (kind instanceof ScrollData) return new ScrollPane(null);
        if (kind instanceof SpineData) {
            SpineData data = (SpineData) kind;
            return GSpine.create(data.skeleton, data.animation, data.loop);
        }
        if (kind instanceof ParticleData) return new GParticle(((ParticleData) kind).particle);
        return new GCustomDrawActor();
    }

    /**
     * Mirrors toActor: ActorData first, then at most one kind entry, then the GameObject if the
     * actor has one.
     */
    static GameObjectData toData(Actor actor) {
        GameObjectData node = new GameObjectData();
        ActorData actorData = new ActorData();
        actorData.name = actor.getName();
        actorData.x = actor.getX();
        actorData.y = actor.getY();
        actorData.width = actor.getWidth();
        actorData.height = actor.getHeight();
        actorData.originX = actor.getOriginX();
        actorData.originY = actor.getOriginY();
        actorData.rotation = actor.getRotation();
        actorData.scaleX = actor.getScaleX();
        actorData.scaleY = actor.getScaleY();
        actorData.color = actor.getColor().toString();
        actorData.visible = actor.isVisible();
        actorData.touchable = actor.getTouchable();
        node.dataArray.add(actorData);

        // Branch order matters where classes overlap: a ScrollPane is a Group, and testing for it
        // first keeps its content out of the data, since ScrollData stores none.
        if (actor instanceof Image) {
            ImageData data = new ImageData();
            data.texture = ActorUtils.getTextureName((Image) actor);
            node.dataArray.add(data);
        } else if (actor instanceof Label) {
            Label label = (Label) actor;
            LabelData data = new LabelData();
            data.text = label.getText().toString();
            data.font = getFontName(label.getStyle().font);
            data.align = label.getLabelAlign();
            data.wrap = label.getWrap();
            node.dataArray.add(data);
        } else if (actor instanceof ScrollPane) {
            node.dataArray.add(new ScrollData());
        } else if (actor instanceof GSpine.PooledSkeletonActor) {
            GSpine.PooledSkeletonActor spine = (GSpine.PooledSkeletonActor) actor;
            SpineData data = new SpineData();
            data.skeleton = spine.skeletonName;
            data.animation = spine.animation;
            data.loop = spine.loop;
            node.dataArray.add(data);
        } else if (actor instanceof Group) {
            GroupData data = new GroupData();
            // Children are written recursively in their drawing order.
            for (Actor child : ((Group) actor).getChildren()) data.children.add(toData(child));
            node.dataArray.add(data);
            // A TransformData entry is written only for a transforming group that is not a GGroup,
            // and toActor sets the group's flag from it.
            if (((Group) actor).isTransform() && !(actor instanceof GGroup)) {
                node.dataArray.add(new TransformData());
            }
        }
        // Null for an actor without components, and the node then gets no GameObject entry.
        GameObject gameObject = GameObjectUtils.getGameObjectFromActor(actor);
        if (gameObject != null) node.dataArray.add(gameObject);
        return node;
    }

    static String getFontName(BitmapFont font) {
        // Matches the font by identity against each loaded FONT asset. Returns null when the font
        // did not come through the asset map, and the label is then saved without a font name.
        for (AssetNode node : LoaderImp.get().mapNodes.values()) {
            if (node.type == AssetNode.Type.FONT && LoaderImp.getAssetFromUrl(node.url) == font) return node.name;
        }
        return null;
    }

    /**
     * A drawable that keeps the texture name it was built from.
     */
    public static class NamedDrawable extends TextureRegionDrawable {
        /**
         * The name passed to LoaderImp.getTextureRegion when the image was built.
         */
        public final String name;

        public NamedDrawable(String name, TextureRegion region) {
            super(region);
            this.name = name;
        }
    }
}
