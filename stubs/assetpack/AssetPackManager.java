package assetpack;

import com.google.android.gms.tasks.Task;
import java.io.File;

/** Stand-in for the Play Asset Delivery API, which cannot be had here: a pack counts as delivered once its folder is on the device, under files/assetpacks/<name>; until then it is downloading. */
public class AssetPackManager {
    /** The pack asked for. */
    public static String packName = "pack0";
    final File root;

    AssetPackManager(File root) {
        this.root = root;
    }

    public Task<AssetPackState> requestState() {
        Task<AssetPackState> task = new Task<>();
        File folder = new File(root, packName);
        String[] files = folder.list();
        boolean done = files != null && files.length > 0;
        task.setResult(new AssetPackState(packName, done ? 4 : 2, done ? 100 : 0, done ? folder.getAbsolutePath() : null));
        return task;
    }
}
