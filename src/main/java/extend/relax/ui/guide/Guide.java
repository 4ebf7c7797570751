/*
 * Loads guide rows from data/guide.csv, converted from CSV to JSON, into a static map from each
 * key column value to an array of Guide rows. The map stays null until loadData runs.
 */
package extend.relax.ui.guide;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

import game.core.util.CollectionUtil;
import game.core.util.CsvToJson;
import game.core.util.Debug;
import game.core.util.FileUtil;

public class Guide {
	public String key;
	public String en;
	public String game_2;
	public String id;

	public static void loadData() {
		map = CollectionUtil.getMapDTOFromData(CsvToJson.parse(FileUtil.readString("data/guide.csv")), Guide[].class,
				"key", true);
		Debug.Log("ok");
	}

	public static ObjectMap<String, Array<Guide>> map;
}
