package assetpack;

/** Stand-in for the Play Asset Delivery API, which cannot be had here: a pack counts as delivered once its folder is on the device, under files/assetpacks/<name>; until then it is downloading. */
public class AssetPackState {
    final String name, path;
    final int status, percent;

    AssetPackState(String name, int status, int percent, String path) {
        this.name = name;
        this.status = status;
        this.percent = percent;
        this.path = path;
    }

    public String name() {
        return name;
    }

    /** 2 downloading, 4 completed, as Play's AssetPackStatus. */
    public int status() {
        return status;
    }

    public int transferProgressPercentage() {
        return percent;
    }

    /** The folder the pack's assets are in, once completed. */
    public String assetsPath() {
        return path;
    }
}
