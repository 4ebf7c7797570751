package settings;

/**
 * Launch options the launcher may set before the game starts.
 */
public class AppSettings {
    /**
     * Made at class load, so get() never returns null.
     */
    private static AppSettings instance = new AppSettings();
    /** Wipes the saved preferences at start. */
    public boolean clearPrefs;
    /** Starts without background music. */
    public boolean muteMusic;
    /** Run once the game is up. */
    public Runnable onStarted;

    public static AppSettings get() {
        return instance;
    }

    public void onGameStarted() {
        // Nothing runs when no callback was set.
        if (onStarted != null) onStarted.run();
    }
}
