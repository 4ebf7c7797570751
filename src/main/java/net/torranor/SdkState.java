package net.torranor;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.Sg.YFl.eT;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Process-wide static state. Fields are named oddly: the int "context" is the level (default 1),
 * "client" holds the Context, and "level" holds the eT client.
 */
public class SdkState {

    private static Context client;
    private static eT level;
    public static boolean enabled;
    private static boolean ready;
    private static int context = 1;
    private static String cacheDir;

    /**
     * Built on the first call with 10000 ms passed to each of the three timed builder calls, then
     * reused. A client passed to setClient beforehand skips this build.
     */
    public static eT getClient() {
        if (level == null) {
            eT.YFl builder = new eT.YFl("v_config");
            level = builder.YFl(10000L, TimeUnit.MILLISECONDS).Sg(10000L, TimeUnit.MILLISECONDS).tN(10000L, TimeUnit.MILLISECONDS).YFl();
        }

        return level;
    }

    /**
     * An empty or unset path is rebuilt as "ttad_dir" under the app files directory. Any failure,
     * such as a missing context, is swallowed and the unchanged value is returned.
     */
    public static String getCacheDir() {
        if (TextUtils.isEmpty(cacheDir)) {
            try {
                File dir = new File(getContext().getFilesDir(), "ttad_dir");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                cacheDir = dir.getAbsolutePath();
            } catch (Throwable ignored) {
            }

        }
        return cacheDir;
    }

    public static Context getContext() {
        return client;
    }

    public static void setLevel(int context) {
        SdkState.context = context;
    }


    public static void initialize(Context appContext, String cacheDir) {
        client = appContext;
        SdkState.cacheDir = cacheDir;
    }

    public static void setClient(eT eT) {
        level = eT;
    }

    public static void setReady(boolean ready) {
        SdkState.ready = ready;
    }

    public static boolean isReady() {
        return ready;
    }

    public static int getLevel() {
        return context;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
