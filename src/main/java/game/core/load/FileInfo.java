package game.core.load;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

import editor.util.AppType;
import editor.util.JsonUtil;

import m0.g_2;

import s0.a_2;

/**
 * Store all directories & files within assets folder.
 */
public class FileInfo {

	static String LOCATION = "save/fileInfo.txt";
	public String path = "";
	public Array<FileInfo> childs = new Array<>();
	public transient FileInfo parent;
	public transient a_2 file;
	public transient ObjectMap<String, FileInfo> mapPath;

	public static FileInfo fromJson(String json) {
		// JsonUtil.fromJson maps the saved tree; parent, file and mapPath are transient, so they
		// stay empty until setMapPath runs.
		return JsonUtil.fromJson(json, FileInfo.class);
	}

	public static FileInfo load() {
		FileInfo info = null;
		// In dev mode the tree is rebuilt from the folder and written back, so the saved file
		// always matches the last dev run.
		if (AppType.isDevMode) {
			info = loadRecursive(g_2.e.g(""));
			info.save();
		} else {
			info = loadFromData();
		}
		// Every load path goes through setMapPath, so parent links, file handles and the path
		// lookup are set before use.
		setMapPath(new ObjectMap<String, FileInfo>(), info, false);
		return info;
	}

	public static FileInfo loadFromData() {
		String data = g_2.e.a(LOCATION).r();
		return fromJson(data);
	}

	/**
	 * Load from folder assets
	 */
	public static FileInfo loadRecursive(a_2 fileHandle) {
		FileInfo info = new FileInfo();
		info.path = fileHandle.m();
		a_2[] listFiles = fileHandle.h();
		for (a_2 file : listFiles) {
			// Entries with a DS_Store extension are left out of the tree.
			if (file.d().equals("DS_Store"))
				continue;
			info.childs.add(loadRecursive(file));
		}
		return info;
	}

	public static void setMapPath(ObjectMap<String, FileInfo> mapPath, FileInfo info, boolean isLocal) {
		info.mapPath = mapPath;
		mapPath.put(info.path, info);
		// A folder added as local resolves its own files and every child's through the same
		// source.
		info.file = isLocal ? g_2.e.c(info.path) : g_2.e.a(info.path);
		for (FileInfo child : info.childs) {
			child.parent = info;
			setMapPath(mapPath, child, isLocal);
		}
	}

	public void save() {
		a_2 fileHandle = g_2.e.g(LOCATION);
		fileHandle.z(toJson(), false);
	}

	public String toJson() {
		return JsonUtil.toJson(this);
	}
}
