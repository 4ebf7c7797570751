/*
 * Holds one shared libGDX Json instance and one JsonReader with fixed settings, plus helpers that
 * parse text into objects, copy fields between objects and serialise to standard JSON. Both
 * instances are static and used by every caller, so a tag added through addClassTag applies to
 * every later read and write.
 */
package game.core.util;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;

import java.util.HashMap;

public class JsonUtil {
    public static Json json = new Json();
    public static JsonReader jsonReader = new JsonReader();

    static {
        // Without prototypes every field is written even when it equals its default; unknown
        // fields in input are skipped instead of raising an error, and output is plain JSON with
        // quoted names.
        json.setUsePrototypes(false);
        json.setIgnoreUnknownFields(true);
        json.setOutputType(JsonWriter.OutputType.json);
    }

    /**
     * Registers the class under its simple name, so JSON text can refer to it by that short tag.
     */
    public static void addClassTag(Class classTag){
        json.addClassTag(classTag.getSimpleName(),classTag);
    }

    public static <T> T fromJson(String text,Class<T> classTag){
        return json.fromJson(classTag, text);
    }
    /**
     * Copies source's fields onto result with Json.copyFields and returns result; on any exception
     * it prints the stack trace and returns null.
     */
    public static <T> T cloneObject(T source,T result){
        try{
            json.copyFields(source,result);
            return result;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static <K,V> HashMap<K,V>  getMapFromJson(String json_text,Class<K> classTypeK, Class<V> classTypeV){
        JsonValue jsonValue = jsonReader.parse(json_text);

        HashMap<K,V> maps = new HashMap<>();
        for (int i = 0; i < jsonValue.size; i++) {
            JsonValue newJsonValue =   jsonValue.get(i);
        }
        return maps;
    }

    /**
     * Expects a top-level JSON array; each element is serialized back to text and parsed
     * separately as classType.
     */
    public static <T> T[] getArrayFromJson(String json_text,Class<T> classType){
        JsonValue jsonValue = jsonReader.parse(json_text);

        Array<T> array = new Array<>();
        for (int i = 0; i < jsonValue.size; i++) {
            JsonValue newJsonValue =   jsonValue.get(i);
            array.add(fromJson(newJsonValue.toString(),classType));
        }
        // toArray(classType) builds an array typed as that class; an empty JSON array gives an
        // empty result.
        return array.toArray(classType);
    }
    public static <T> String toJson(T input){
        return json.toJson(input);
    }

}
