/*
 * initialize must run first: getContext returns null until then, and getCacheDir needs that
 * context to derive a default path. The eT client is built lazily unless setClient supplies one.
 */
package net.torranor;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.Sg.YFl.eT;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Process-wide static state: the app context, the eT client, the level (default 1) and the cache
 * folder.
 */
public class SdkState {

    private static Context context;
    private static eT client;
    public static boolean enabled;
    private static boolean ready;
    private static int level = 1;
    private static String cacheDir;

    public static eT getClient() {
        if (client == null) {
            eT.YFl builder = new eT.YFl("v_config");
            // Built once on first use, with 10000 ms passed to each of three builder settings;
            // later calls reuse it.
            client = builder.YFl(10000L, TimeUnit.MILLISECONDS).Sg(10000L, TimeUnit.MILLISECONDS).tN(10000L, TimeUnit.MILLISECONDS).YFl();
        }

        return client;
    }

    public static String getCacheDir() {
        // A null or empty path falls back to a ttad_dir folder under the app files directory,
        // created if absent. Any Throwable, such as from a null context, is swallowed and the
        // stored value, possibly null or empty, is returned.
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
        return context;
    }

    public static void setLevel(int level) {
        SdkState.level = level;
    }


    public static void initialize(Context appContext, String cacheDir) {
        context = appContext;
        // Passing an empty path lets getCacheDir derive the default folder.
        SdkState.cacheDir = cacheDir;
    }

    public static void setClient(eT client) {
        SdkState.client = client;
    }

    public static void setReady(boolean ready) {
        SdkState.ready = ready;
    }

    public static boolean isReady() {
        return ready;
    }

    public static int getLevel() {
        return level;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
