/*
 * One shared instance writes every message to the Android log under a single tag; log and info
 * both go to the info level, so the two read the same there.
 */
package app.crash.bridge;

import android.util.Log;

/**
 * The crash reporting side's log, over android.util.Log with one tag.
 */
public class Logger {
    public static final String TAG = "Crashlytics";
    static final Logger instance = new Logger();

    public static Logger getInstance() {
        return instance;
    }

    public void debug(String message) {
        Log.d(TAG, message);
    }

    public void info(String message) {
        Log.i(TAG, message);
    }

    public void warning(String message) {
        Log.w(TAG, message);
    }

    public void log(String message) {
        Log.i(TAG, message);
    }
}
