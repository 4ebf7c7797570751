/*
 * Helpers for arrays and maps: clamped and random lookup, a default when a key is missing,
 * iteration over a copy, and building maps from JSON arrays keyed by a field read through
 * reflection.
 */
package game.core.util;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.reflect.ClassReflection;
import com.badlogic.gdx.utils.reflect.Field;
import com.badlogic.gdx.utils.reflect.ReflectionException;

import game.core.util.Util;

import java.util.Map;

public class CollectionUtil {

	public static <T> T getFromArray(T[] arr, int index) {
		if (arr.length == 0) {
			return null;
		}
		// An out-of-range index is clamped rather than thrown. For example, with length 3, index 5
		// gives arr[2] and index -1 gives arr[0].
		index = MathUtils.clamp(index, 0, arr.length - 1);
		return arr[index];
	}

	/**
	 * Parses the JSON into an array and keys each element by keyField. With appendToList, elements
	 * that share a key are grouped in an Array; otherwise a later element replaces an earlier one.
	 * A reflection failure prints a stack trace and returns whatever was mapped so far.
	 */
	public static <K, V> ObjectMap getMapDTOFromData(String json, Class<V[]> classArr, String keyField, boolean appendToList) {
		ObjectMap<K, Object> map = new ObjectMap<K, Object>();

		Object[] arr = JsonUtil.fromJson(json, classArr);
		if (arr.length == 0) return map;

		try {

			// The key field is read from the first element's class.
			Field field = ClassReflection.getField(arr[0].getClass(), keyField);
			for (Object obj : arr) {
				K key = (K)field.get(obj);
				if (appendToList) {
					if (!map.containsKey(key)) {
						map.put(key, new Array());
					}
					Array listValue = (Array<V>)map.get(key);
					listValue.add(obj);
				} else {
					map.put(key, obj);
				}
			}
		} catch (ReflectionException e) {
			e.printStackTrace();
		}
		return map;
	}

	public static <K, V> ObjectMap getMapDTOFromFile(String nameFile, Class<V[]> classArr, String keyField, boolean appendToList) {
		return getMapDTOFromData(FileUtil.readString(nameFile), classArr, keyField, appendToList);
	}

	public static <K, V> V getOrDefault(Map<K, V> map, K key, V defaultValue) {
		V r = map.get(key);
		// A key mapped to null also yields the default.
		return r != null ? r : defaultValue;
	}

	public static <T> void loopNested(Iterable<T> items, Util.Runnable<T> call) {
		// Items are copied first, so the callback may add to or remove from the original
		// collection without breaking the iteration.
		Array<T> arrCopy = new Array<T>();
		for (T t : items) {
			arrCopy.add(t);
		}
		for (T t : arrCopy) {
			call.run(t);
		}
	}

	public static <T> T randomFromArray(T[] arr) {
		return arr[MathUtils.random(0, arr.length - 1)];
	}

	public static int randomFromArray(int[] arr) {
		return arr[MathUtils.random(0, arr.length - 1)];

	}
}
