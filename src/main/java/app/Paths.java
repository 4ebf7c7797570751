package app;

/**
 * Root folder of assets delivered after install; LoaderImp looks there last.
 */
public class Paths {
    /**
     * AndroidStart sets this on Android; the desktop launcher leaves it as it is.
     */
    public static String assetDir = "";
}
