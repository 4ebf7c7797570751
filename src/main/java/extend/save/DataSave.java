/*
 * Persists subclasses as JSON strings in preferences under a key, loading them back or building a
 * default instance when nothing usable is stored.
 */
package extend.save;

import com.badlogic.gdx.utils.reflect.ClassReflection;

import game.core.util.JsonUtil;
import game.core.util.Pref;

public class DataSave {

    String name     = "";

    public static <T extends DataSave> T get(String name, Class<T> c) {

        T t = null;

        try {
            t   = JsonUtil.fromJson(Pref.getString(name,""), c);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(t == null) {
            try {
                t = ClassReflection.newInstance(c);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Storing the key here lets save() write back to the same entry it was read from.
        t.name  = name;

        return t;
    }

    public void save() {
        Pref.putString(name, JsonUtil.toJson(this));
    }
}
