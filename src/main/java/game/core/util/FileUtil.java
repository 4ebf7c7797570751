package game.core.util;

import platform.GdxContext;

import files.ProjectFile;

/**
 * File access goes through a swappable provider, always with UTF-8.
 */
public class FileUtil {
	static String charset = "UTF-8";
	private static IFileProvider fileProvider = new IFileProvider() {

		@Override
		public ProjectFile getFile(String path) {
			return GdxContext.files.getFile(path);
		}

		@Override
		public ProjectFile[] getListFile(ProjectFile file) {
			return file.list();
		}

		@Override
		public ProjectFile getWriteFile(String path) {
			return GdxContext.files.getWriteFile(path);
		}
	};

	public static ProjectFile getFile(String path) {
		return fileProvider.getFile(path);
	}

	public static ProjectFile[] getListFile(ProjectFile file) {
		return fileProvider.getListFile(file);
	}

	public static String readString(String fileName) {
		return fileProvider.getFile(fileName).readString(charset);
	}

	/**
	 * Replaces the provider for every later call.
	 */
	public static void setFileProvider(IFileProvider fileProvider) {
		FileUtil.fileProvider = fileProvider;
	}

	public static void writeFile(String path, String string, boolean append) {
		ProjectFile fileSystem = fileProvider.getWriteFile(path);
		writeFile(fileSystem, string, append);
	}

	public static String readString(ProjectFile f) {
		return f.readString(charset);
	}

	public static void writeFile(ProjectFile file, String string, boolean append) {
		try {
			file.writeString(string, append, charset);
		} catch (Exception e) {
			// Write failures are printed and not rethrown.
			e.printStackTrace();
		}
	}

	public interface IFileProvider {

		public ProjectFile getFile(String path);

		public ProjectFile[] getListFile(ProjectFile file);

		public ProjectFile getWriteFile(String path);

	}
}
