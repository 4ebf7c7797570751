/*
 * File access through a replaceable provider: by default reads use internal files and writes use
 * local files, with UTF-8 for every string read and write.
 */
package game.core.util;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.files.FileHandle;

public class FileUtil {
	static String charset = "UTF-8";
	/**
	 * The default provider reads from internal storage, which is read-only, and writes to local
	 * storage; setFileProvider replaces it for all later calls.
	 */
	private static IFileProvider fileProvider = new IFileProvider() {

		@Override
		public FileHandle getFile(String path) {
			return Gdx.files.internal(path);
		}

		@Override
		public FileHandle[] getListFile(FileHandle file) {
			return file.list();
		}

		@Override
		public FileHandle getWriteFile(String path) {
			return Gdx.files.local(path);
		}
	};

	public static FileHandle getFile(String path) {
		return fileProvider.getFile(path);
	}

	public static FileHandle[] getListFile(FileHandle file) {
		return fileProvider.getListFile(file);
	}

	public static String readString(String fileName) {
		return fileProvider.getFile(fileName).readString(charset);
	}

	public static void setFileProvider(IFileProvider fileProvider) {
		FileUtil.fileProvider = fileProvider;
	}

	public static void writeFile(String path, String string, boolean append) {
		FileHandle fileSystem = fileProvider.getWriteFile(path);
		writeFile(fileSystem, string, append);
	}

	public static String readString(FileHandle f) {
		return f.readString(charset);
	}

	public static void writeFile(FileHandle file, String string, boolean append) {
		try {
			// A write failure is printed, not thrown, so callers cannot tell that the write
			// failed.
			file.writeString(string, append, charset);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public interface IFileProvider {

		public FileHandle getFile(String path);

		public FileHandle[] getListFile(FileHandle file);

		public FileHandle getWriteFile(String path);

	}
}
