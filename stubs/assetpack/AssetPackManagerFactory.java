package assetpack;

import android.content.Context;
import java.io.File;

/** Stand-in for the Play Asset Delivery API, which cannot be had here: a pack counts as delivered once its folder is on the device, under files/assetpacks/<name>; until then it is downloading. */
public class AssetPackManagerFactory {
    public static AssetPackManager create(Context context) {
        return new AssetPackManager(new File(context.getFilesDir(), "assetpacks"));
    }
}
