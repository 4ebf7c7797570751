/*
 * Builds a tree of every file and folder under the asset root, either by scanning the local folder
 * in dev mode and writing the result to save/fileInfo.txt, or by reading that saved JSON from
 * internal storage otherwise. After either route, setMapPath walks the tree once to fill the
 * transient parent links, file handles and one path-to-node map shared by all nodes, so these must
 * be rebuilt after any deserialization.
 */
package game.core.load;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

import game.core.util.AppType;
import editor.util.JsonUtil;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.files.FileHandle;

/**
 * Store all directories & files within assets folder.
 */
public class FileInfo {

	static String LOCATION = "save/fileInfo.txt";
	public String path = "";
	public Array<FileInfo> childs = new Array<>();
	public transient FileInfo parent;
	public transient FileHandle file;
	public transient ObjectMap<String, FileInfo> mapPath;

	public static FileInfo fromJson(String json) {
		return JsonUtil.fromJson(json, FileInfo.class);
	}

	public static FileInfo load() {
		FileInfo info = null;
		if (AppType.isDevMode) {
			info = loadRecursive(Gdx.files.local(""));
			info.save();
		} else {
			info = loadFromData();
		}
		setMapPath(new ObjectMap<String, FileInfo>(), info, false);
		return info;
	}

	public static FileInfo loadFromData() {
		String data = Gdx.files.internal(LOCATION).readString();
		return fromJson(data);
	}

	/**
	 * Load from folder assets
	 */
	public static FileInfo loadRecursive(FileHandle fileHandle) {
		FileInfo info = new FileInfo();
		info.path = fileHandle.path();
		FileHandle[] listFiles = fileHandle.list();
		for (FileHandle file : listFiles) {
			// A macOS .DS_Store file has the extension DS_Store and is skipped; a plain file lists
			// no children, so it becomes a leaf.
			if (file.extension().equals("DS_Store"))
				continue;
			info.childs.add(loadRecursive(file));
		}
		return info;
	}

	public static void setMapPath(ObjectMap<String, FileInfo> mapPath, FileInfo info, boolean isLocal) {
		info.mapPath = mapPath;
		mapPath.put(info.path, info);
		// isLocal picks absolute handles for folders added from outside the packaged assets and
		// internal handles otherwise; a repeated path overwrites the earlier map entry.
		info.file = isLocal ? Gdx.files.absolute(info.path) : Gdx.files.internal(info.path);
		for (FileInfo child : info.childs) {
			child.parent = info;
			setMapPath(mapPath, child, isLocal);
		}
	}

	public void save() {
		FileHandle fileHandle = Gdx.files.local(LOCATION);
		// Overwrites the file rather than appending, so it always holds only the latest scan.
		fileHandle.writeString(toJson(), false);
	}

	public String toJson() {
		return JsonUtil.toJson(this);
	}
}
