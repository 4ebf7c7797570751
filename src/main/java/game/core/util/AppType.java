/*
 * Platform checks built on Gdx.app's application type, plus a desktop-only check for whether a
 * debugger agent is attached and whether the game runs packaged.
 */
package game.core.util;

import com.badlogic.gdx.Application;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.util.List;

import com.badlogic.gdx.Gdx;

public class AppType {

	/**
	 * This is evaluated when the class is first loaded, so Gdx.app and Gdx.files must already be
	 * set.
	 */
	static public boolean isDevMode = isDevMode();

	static public boolean isAndroid() {
		return Gdx.app.getType() == Application.ApplicationType.Android;
	}

	public static boolean isDebug() {
		if (!isDesktop()) {
			return false;
		}

		RuntimeMXBean runtimeMxBean = ManagementFactory.getRuntimeMXBean();
		List<String> arguments = runtimeMxBean.getInputArguments();
		// A debugger attached through JDWP shows up as an -agentlib:jdwp JVM argument.
		return arguments.toString().contains("-agentlib:jdwp");
	}

	static public boolean isDesktop() {
		return Gdx.app.getType() == Application.ApplicationType.Desktop;
	}

	private static boolean isDevMode() {
		return isDesktop() && !isJar();
	}

	static public boolean isIOS() {
		return Gdx.app.getType() == Application.ApplicationType.iOS;
	}

	public static boolean isJar() {
		// An internal "save" directory that lists no files is taken to mean the game runs from a
		// jar.
		return Gdx.files.internal("save").list().length == 0;

	}

	static public boolean isWebGL() {
		return Gdx.app.getType() == Application.ApplicationType.WebGL;
	}

}
