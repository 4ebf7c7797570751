/*
 * Switches the UI from one scene screen to another and loads only the assets the new scene needs.
 * showUI gathers the asset nodes held by the current LoadableUI children and clears those
 * children. It then unloads each node the new scene file does not reference, unless that node is
 * in keepNodes. The new nodes are queued. On the next frame, the screen is either handed to a
 * preload callback along with a finish step, or loaded synchronously and finished at once. The
 * finish step builds the screen by reflection, or reuses the stored menu, and shows it.
 */
package extend.relax.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.ObjectSet;
import com.badlogic.gdx.utils.reflect.ClassReflection;

import editor.sceneloader.SceneUtils;

import extend.world.util.WorldController;

import game.core.load.LoaderImp;
import game.core.load.serialize.AssetNode;
import game.core.scene2d.UI;
import game.core.util.Debug;
import game.core.util.FileUtil;
import game.core.util.JsonUtil;
import game.core.util.Util;

import com.badlogic.gdx.Gdx;

public class SceneAssetLoader {
    /**
     * Nodes listed here survive every screen switch, because unload skips them.
     */
    public static ObjectSet<AssetNode> keepNodes = new ObjectSet<>();

    public static void addKeepNode(AssetNode nd) {
        keepNodes.add(nd);
    }

    public static String getUIData(String name) {
        try {
            String data = FileUtil.readString(LoaderImp.get().fileInfo.mapPath.get(
                    FileUtil.getFile("save/editor/scene/" + name + ".scene").path()).path);
            // Re-serializes the parsed scene as strict JSON. Any exception while resolving,
            // reading or parsing the file yields null.
            return JsonUtil.jsonReader.parse(data).toJson(JsonWriter.OutputType.json);
        } catch (Exception e) {
            return null;
        }
    }

    public static void loadExtendAsset(String uiName, LoadableUI ui) {
        Array<AssetNode> nodes = SceneUtils.getAssetNodeFromPath(uiName);
        // Recording the nodes on the screen makes the next showUI treat them as its current
        // assets, so they are unloaded when it leaves.
        ui.assetNodes.addAll(nodes);
        for (AssetNode nd : nodes) {
            LoaderImp.get().loadAssetNode(nd);
        }
        LoaderImp.get().assetManager.finishLoading();
    }

    public static void showUI(Class clazz) {
        WorldController.get().clear();
        UIUtils.resetCameraRotation();
        showUI(clazz, true, done -> {
            Preload.instance.set(done);
            // Must follow set(). Called first, set() would raise the flag again and clear the
            // delay action from the overlay.
            Preload.instance.setDelay(1f);
        });
    }

    public static void unload(AssetNode nd) {
        if (!keepNodes.contains(nd)) {
            LoaderImp.get().unloadAssetNode(nd);
            if (log)
                Debug.Log("SceneAssetLoader", "unload", nd.url);
        }
    }

    static boolean log = false;

    public static void showUI(Class clazz, boolean showPreload, Util.Runnable<Runnable> preload) {
        String uiName = clazz.getSimpleName();
        String json = getUIData(uiName);
        // A screen whose scene file is missing is not opened, so the current one stays.
        if (json == null) {
            Debug.Log("SceneAssetLoader", "no scene", uiName);
            return;
        }
        Group uiGroup = UI.uiGroup;
        ObjectSet<AssetNode> currentNodes = new ObjectSet<>();
        for (Actor a : uiGroup.getChildren()) {
            if (a instanceof LoadableUI) {
                LoadableUI ss = (LoadableUI) a;
                for (AssetNode n : ss.assetNodes) {
                    currentNodes.add(n);
                }
            }
        }

        uiGroup.clearChildren();

        ObjectSet<AssetNode> assetLoad = new ObjectSet<>();
        SceneUtils.getAssetToLoad(uiName, json, (type, name) -> {
            AssetNode nd = LoaderImp.get().mapNodes.get(name);
            if (nd != null) {
                assetLoad.add(nd);
                // Nodes shared by both scenes leave the unload set. If the old screen used A and B
                // and the new one uses B and C, only A is unloaded.
                currentNodes.remove(nd);
            }
        });

        for (AssetNode nd : currentNodes) {
            unload(nd);
        }
        LoaderImp.get().assetManager.finishLoading();

        for (AssetNode nd : assetLoad) {
            LoaderImp.get().loadAssetNode(nd);
            if (log)
                Debug.Log("SceneAssetLoader", "load", nd.url);
        }

        Runnable finish = () -> {
            LoaderImp.get().finishLoading();

            try {
                LoadableUI ui;
                // The stored menu is reused as it is, without setData, so its widgets are not
                // rebuilt.
                if (clazz == MenuUI.class && GlobalVar.menuUI != null) {
                    ui = GlobalVar.menuUI;
                } else {
                    ui = (LoadableUI) ClassReflection.newInstance(clazz);
                    ui.setData(json, assetLoad);
                }
                ui.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        };

        // Deferred to the next frame, after the old children have been cleared above.
        Gdx.app.postRunnable(() -> {
            if (showPreload) {
                preload.run(finish);
            } else {
                LoaderImp.get().assetManager.finishLoading();
                finish.run();
            }
        });
    }
}
