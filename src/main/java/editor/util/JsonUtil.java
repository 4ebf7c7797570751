/*
 * Central JSON setup for the editor: one shared libGDX Json instance, configured once, with every
 * scene, component, data and action class registered under its simple class name as a tag. toJson,
 * fromJson, getArrayFromJson and cloneObject all go through that shared instance, while jsonReader
 * parses raw text for the array and traversal helpers. MyJson makes reading tolerant: a failing
 * value is printed and read as null, and a class tag written with a package or outer-class prefix
 * falls back to its simple-name tag.
 */
package editor.util;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.Null;

import editor.action.ActionData;
import editor.action.GInterpolation;
import editor.action.type.GAddActionAction;
import editor.action.type.GAddActionForAnother;
import editor.action.type.GAlphaAction;
import editor.action.type.GColorAction;
import editor.action.type.GDelayAction;
import editor.action.type.GDeletegateAction;
import editor.action.type.GEventAction;
import editor.action.type.GFadeInAction;
import editor.action.type.GFadeOutAction;
import editor.action.type.GForeverAction;
import editor.action.type.GMoveByAction;
import editor.action.type.GMoveToAction;
import editor.action.type.GParallelAction;
import editor.action.type.GRemoveAction;
import editor.action.type.GRepeatAction;
import editor.action.type.GRotateByAction;
import editor.action.type.GRotateToAction;
import editor.action.type.GRunnableAction;
import editor.action.type.GScaleByAction;
import editor.action.type.GScaleToAction;
import editor.action.type.GSequenceAction;
import editor.action.type.GSizeByAction;
import editor.action.type.GSizeToAction;
import editor.action.type.GTemporalAction;
import editor.action.type.GTimeScaleAction;
import editor.action.type.GTouchableAction;
import editor.action.type.GVisibleAction;
import editor.action.type.IAction;
import editor.actor.GCustomDrawActor;
import game.core.scene2d.GGroup;
import game.core.scene2d.GLabel;
import game.core.scene2d.GParticle;
import editor.actor.GSpine;
import editor.object.GAlign;
import editor.object.GameObject;
import editor.object.component.ActionComponent;
import editor.object.component.ButtonComponent;
import editor.object.component.Component;
import editor.object.component.PivotComponent;
import editor.object.component.PrefabComponent;
import editor.object.component.TableComponent;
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

import game.core.util.Util;

import java.util.HashMap;

public class JsonUtil {
    /**
     * getJson assigns this field itself before registering tags, because addClassTag reads
     * JsonUtil.json and the field would still be null while this initializer runs.
     */
    public static Json json = getJson(new MyJson());
    public static JsonReader jsonReader = new JsonReader();

    /**
     * The tag is the simple name, so serialized class fields hold short names such as
     * PooledSkeletonActor rather than the full nested class name.
     */
    public static void addClassTag(Class aClass) {
        json.addClassTag(aClass.getSimpleName(), aClass);
    }

    public static <T> T fromJson(String str, Class<T> tClass) {
        return json.fromJson(tClass, str);
    }

    /**
     * Parses the text, then turns each child of the root back into JSON text and reads it as
     * tClass into a typed array; an empty root gives an empty array, and an element that fails to
     * read comes back as null through MyJson.
     */
    public static <T> T[] getArrayFromJson(String str, Class<T> tClass) {
        Array<T> array = new Array<T>();
        JsonValue jsonValue = jsonReader.parse(str);
        for (int i = 0; i < jsonValue.size; i++) {
            array.add(fromJson(jsonValue.get(i).toString(), tClass));
        }
        return array.toArray(tClass);
    }

    /**
     * Setting the static field first makes every addClassTag call below target this instance. With
     * prototypes off, every field is written even when it equals its default; unknown fields in
     * input are skipped instead of failing; output is strict quoted JSON; and enums are written
     * with toString rather than name.
     */
    public static Json getJson(Json json) {
        JsonUtil.json = json;

        json.setUsePrototypes(false);
        json.setIgnoreUnknownFields(true);
        json.setOutputType(JsonWriter.OutputType.json);
        json.setEnumNames(false);

        addClassTag(GGroup.class);
        addClassTag(GLabel.class);
        addClassTag(GParticle.class);
        addClassTag(GSpine.PooledSkeletonActor.class);
        addClassTag(GCustomDrawActor.class);
        addClassTag(ActorData.class);
        addClassTag(GameObjectData.class);
        addClassTag(GroupData.class);
        addClassTag(IData.class);
        addClassTag(ImageData.class);
        addClassTag(LabelData.class);
        addClassTag(ParticleData.class);
        addClassTag(ScrollData.class);
        addClassTag(SpineData.class);
        addClassTag(TableData.class);
        addClassTag(TransformData.class);
        addClassTag(GAlign.class);
        addClassTag(GameObject.class);
        addClassTag(ActionComponent.class);
        addClassTag(ButtonComponent.class);
        addClassTag(Component.class);
        addClassTag(PivotComponent.class);
        addClassTag(PrefabComponent.class);
        addClassTag(TableComponent.class);

        addClassTag(ActionData.class);
        addClassTag(GInterpolation.class);
        addClassTag(GAddActionAction.class);
        addClassTag(GAddActionForAnother.class);
        addClassTag(GAlphaAction.class);
        addClassTag(GColorAction.class);
        addClassTag(GDelayAction.class);
        addClassTag(GDeletegateAction.class);
        addClassTag(GEventAction.class);
        addClassTag(GFadeInAction.class);
        addClassTag(GFadeOutAction.class);
        addClassTag(GForeverAction.class);
        addClassTag(GMoveByAction.class);
        addClassTag(GMoveToAction.class);
        addClassTag(GParallelAction.class);
        addClassTag(GRemoveAction.class);
        addClassTag(GRepeatAction.class);
        addClassTag(GRotateByAction.class);
        addClassTag(GRotateToAction.class);
        addClassTag(GRunnableAction.class);
        addClassTag(GScaleByAction.class);
        addClassTag(GScaleToAction.class);
        addClassTag(GSequenceAction.class);
        addClassTag(GSizeByAction.class);
        addClassTag(GSizeToAction.class);
        addClassTag(GTemporalAction.class);
        addClassTag(GTimeScaleAction.class);
        addClassTag(GTouchableAction.class);
        addClassTag(GVisibleAction.class);
        addClassTag(IAction.class);
        return json;
    }

    public static <T, K> HashMap<T, K> getMapFromJson(String str, Class<T> tClass, Class<K> kClass) {
        HashMap<T, K> hashMap = new HashMap<T, K>();
        JsonValue jsonValue = jsonReader.parse(str);
        for (int i = 0; i < jsonValue.size; i++) {
            jsonValue.get(i);
        }

        return hashMap;
    }

    /**
     * Strips everything up to the last '.' and then up to the last '$', so
     * editor.actor.GSpine$PooledSkeletonActor becomes PooledSkeletonActor. A name with neither
     * separator comes back unchanged, since lastIndexOf gives -1 and the substring starts at 0,
     * and a name ending in a separator becomes empty.
     */
    public static String getSimpleNameClass(String className) {
        className = className.substring(className.lastIndexOf('.') + 1);
        className = className.substring(className.lastIndexOf('$') + 1);
        return className;
    }

    public static <T> String toJson(T t) {
        return json.toJson(t);
    }

    public static void traverse(String json, Util.Runnable<JsonValue> consumer) {
        traverseJsonValue(jsonReader.parse(json), consumer);
    }

    /**
     * Depth-first walk in document order that calls back only on leaf values such as strings,
     * numbers, booleans and nulls. Objects and arrays are only descended into, so an empty object
     * or array produces no callback.
     */
    public static void traverseJsonValue(JsonValue jsonValue, Util.Runnable<JsonValue> callback) {
        if (jsonValue.isObject()) {
            for (JsonValue child = jsonValue.child; child != null; child = child.next) {
                traverseJsonValue(child, callback);
            }
        } else if (jsonValue.isArray()) {
            for (JsonValue child : jsonValue) {
                traverseJsonValue(child, callback);
            }
        } else {
            callback.run(jsonValue);
        }
    }

    static public class MyJson extends Json {

        @Override
        public Object readValue(Class type, Class elementType, JsonValue jsonData) {
            try {
                return super.readValue(type, elementType, jsonData);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public @Null Class getClass(String tag) {
            Class clazz = super.getClass(tag);
            if (clazz != null) {
                return clazz;
            }
            tag = getSimpleNameClass(tag);
            if (tag.length() > 0) {
                return super.getClass(tag);
            }
            return null;
        }
    }

    /**
     * Copies the field values of from onto to through the shared Json instance and returns to. On
     * any error it prints the trace and returns null, so callers must check the result.
     */
    public static <T> T cloneObject(T from, T to) {
        try {
            json.copyFields(from, to);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
        return to;
    }
}
