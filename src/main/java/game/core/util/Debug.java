/*
 * Logging helpers over Gdx.app.log; the varargs forms join their arguments with " | ", and errors
 * are wrapped in red terminal colors.
 */
package game.core.util;

import com.badlogic.gdx.Gdx;

public class Debug {

	static public void Log(Object log) {
		Log("log", log);
	}

	public static void LogError(Object... log) {
		// The escape codes are ANSI color codes that turn the text red and then reset the color.
		Log("\u001B[31m" + "ERROR: " + getLogString(log) + "\u001B[0m");
	}

	static String getLogString(Object... log) {
		StringBuilder b = new StringBuilder();
		for (Object o : log) {
			// A null argument is written as "null".
			b.append(o + " | ");
		}
		return b.toString();
	}

	static public void Log(String tag, Object log) {
		Gdx.app.log(tag, log != null ? log.toString() : "null");
	}

	static public void Log(Object... log) {
		Log(getLogString(log));
	}

}
