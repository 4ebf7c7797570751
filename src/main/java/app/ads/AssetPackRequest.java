/*
 * Creates an asset pack manager from the given activity and immediately asks it for pack state,
 * keeping the returned task in pendingTask so listeners can be attached later.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

import assetpack.AssetPackManager;
import assetpack.AssetPackManagerFactory;
import assetpack.AssetPackState;

public class AssetPackRequest {
    Activity activity;
    AssetPackManager manager;
    Task<AssetPackState> pendingTask;

    public AssetPackRequest(Activity activity) {
        this.activity = activity;
        this.manager = AssetPackManagerFactory.create(activity);
        this.pendingTask = this.manager.requestState();
    }
}
