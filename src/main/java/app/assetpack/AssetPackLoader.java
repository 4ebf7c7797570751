/*
 * Shows the download progress of one named asset pack in a popup and then finishes startup.
 * Download events arrive through onNotify and are replayed on the libGDX render thread. Events for
 * other packs are ignored. A finished delivery registers the delivered path with LoaderImp and
 * records it in the static currentPackName. Every terminal status, or a direct call to start, runs
 * finish, which loads the "games/other" assets and then runs the callback. setOnFinish must be
 * called first, because finish calls onFinish without a null check.
 */
package app.assetpack;

import com.badlogic.gdx.utils.Array;

import extend.relax.ui.popup.Popup;

import game.core.load.LoadAssetByFolder;
import game.core.load.LoaderImp;
import game.core.load.serialize.AssetNode;

import com.badlogic.gdx.Gdx;

import extend.eventsystem.Event;
import extend.eventsystem.EventDispatcher;
import extend.eventsystem.EventListener;
import extend.eventsystem.EventType;

import com.badlogic.gdx.files.FileHandle;

public class AssetPackLoader implements EventListener {
    public static AssetPackLoader instance;
    public static String[] packNames = {"animalrun", "candy", "flappybird", "sugarcake", "bottleflip","bigeatsmall"};
    public static String currentPackName = "";
    String packName = "pack0";

    public AssetPackLoader () {
        instance = this;
        EventDispatcher.register(this, EventType.ASSET_DOWNLOAD);
    }

    @Override
    public void onNotify(Event event) {
        switch (event.type) {
            case ASSET_DOWNLOAD:
                // postRunnable moves the popup and loader work off the dispatching thread and onto
                // the render thread.
                Gdx.app.postRunnable(() -> onLoadEvent(event));
                break;
        }
    }

    float progress = 0;
    Runnable onFinish;
    public Popup popup;
    private void onLoadEvent (Event event) {
        LoadEvent load = (LoadEvent) event.data;
        // Only events whose name matches the field value "pack0" are handled.
        if (!load.name.equals(packName)) return;
        // The popup is created on the first matching event and reused by every later update.
        if (popup == null) popup = Popup.showPopup();
        switch (load.status) {
            case 2:
                popup.desc("LOADING: " + load.percent + "%");
                // Status 2 carries the percent, so a value of 40 is shown as "LOADING: 40%".
                progress = load.percent;
                break;
            case 4:
                popup.desc("FINISH");
                // For status 4, load.data holds the delivered asset path.
                onPackFinished(load.data);
                hidePopupAndFinish(popup);
                break;
            // 0, 5 and 6 are treated as a failed delivery
            case 0:
            case 5:
            case 6:
                popup.desc("FAILED");
                hidePopupAndFinish(popup);
                break;
        }
    }

    public void start () {
        finish();
    }

    void finish () {
        loadOtherAssets();
        onFinish.run();
    }

    void hidePopupAndFinish (Popup popup) {
        popup.hide();
        // The listener is unregistered before finish, so an event that arrives later cannot run
        // onFinish a second time.
        EventDispatcher.unregister(this);
        finish();
    }

    void loadOtherAssets () {
        try {
            Array<AssetNode> nodes = LoadAssetByFolder.getAssetNodes(LoaderImp.get().resolver.resolve("games/other"));
            // When the folder yields no nodes, nothing is queued or flushed.
            if(nodes.size > 0){
                for(AssetNode node : nodes) {
                    // Each node found in the folder is looked up by name in mapNodes, and that
                    // mapped node is loaded.
                    LoaderImp.get().loadAssetNode(LoaderImp.get().mapNodes.get(node.name));
                }
                LoaderImp.get().assetManager.finishLoading();
            }
        }catch (Exception e) {

        }
    }

    /**
     * The parameter is the delivered path taken from load.data, not the packName field.
     */
    void onPackFinished (String packName) {
        currentPackName = packName;
        // The string is treated as an absolute filesystem path.
        FileHandle asset = Gdx.files.absolute(packName);
        LoaderImp.get().extendAssetDelivery(asset);
    }

    /**
     * Returns this, so the call can be chained right after the constructor.
     */
    public AssetPackLoader setOnFinish (Runnable onFinish) {
        this.onFinish = onFinish;
        return this;
    }
}
