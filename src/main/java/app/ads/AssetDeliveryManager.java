/*
 * Keeps the given activity and an asset pack manager created from the activity's application
 * context rather than from the activity itself.
 */
package app.ads;

import android.app.Activity;

public class AssetDeliveryManager {
    private assetpack.AssetPackManager assetPackManager;
    private Activity activity;
    private final String logTag = "AssetDelivery";
    private long lastCheckMs = 0;

    public AssetDeliveryManager(Activity activity) {
        this.activity = activity;
        this.assetPackManager = assetpack.AssetPackManagerFactory.create(activity.getApplicationContext());
    }
}
