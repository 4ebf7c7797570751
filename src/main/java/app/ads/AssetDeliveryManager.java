package app.ads;

import android.app.Activity;

/**
 * Keeps the activity and an asset pack manager created from the application context rather than
 * from the activity.
 */
public class AssetDeliveryManager {
    private com.google.android.play.core.assetpacks.b_2 assetPackManager;
    private Activity activity;
    private final String logTag = "AssetDelivery";
    private long lastCheckMs = 0;

    public AssetDeliveryManager(Activity activity) {
        this.activity = activity;
        this.assetPackManager = com.google.android.play.core.assetpacks.c_2.a(activity.getApplicationContext());
    }
}
