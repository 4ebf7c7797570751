/*
 * Shows a loading screen that slides down into place, builds its own widgets from a synchronously
 * loaded scene file, and then waits before running a completion callback. set() adds a per-frame
 * check to the overlay. That check runs the callback and removes the screen only when the loader
 * reports it is done and all three gate flags are true. A separate one-second action fills the bar
 * from 0 to 100 percent by elapsed time alone. set() raises every flag, so setAssetDelivery,
 * setDelay and setWaitOpenAd must be called after it; each lowers a flag until its own event
 * raises it again.
 */
package extend.relax.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.IntAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import editor.object.ActorParser;
import editor.sceneloader.SceneUtils;
import game.core.util.GUI;

import game.core.load.LoaderImp;
import game.core.load.serialize.AssetNode;
import game.core.scene2d.UI;

import app.assetpack.AssetPackLoader;

import platform.ScreenCapture;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class Preload extends UI {
    public static Preload instance;
    Image bar;
    public Label lbLoading;
    float barW = bar.getParent().getChild(0).getWidth();

    public Preload() {

    }

    @Override
    public Action animationShow() {
        // Jumps to y 1000, off screen, then eases back to the origin over 0.4 seconds.
        return sequence(
                moveTo(0, 1000),
                moveTo(0, 0, 0.4f, Interpolation.pow2InInverse));
    }

    @Override
    public void load() {
        super.load();
        String json = SceneAssetLoader.getUIData(getClass().getSimpleName());
        SceneUtils.getAssetToLoad(getClass().getSimpleName(), json, (type, name) -> {
            AssetNode nd = LoaderImp.get().mapNodes.get(name);
            if (nd != null)
                LoaderImp.get().loadAssetNode(nd);
        });
        // Blocks until every queued node is loaded, so the widgets built below find their assets.
        LoaderImp.get().assetManager.finishLoading();
        LoaderImp.get().finishLoading();

        Actor a = ActorParser.jsonToActor(json);
        addActor(a);

        // The lookup works only after addActor, because findActor searches this group's children.
        bar = findActor("bar");
        a.setVisible(true);
        lbLoading = findActor("lbProgress");
    }

    public void set(Runnable done) {
        lbLoading.setVisible(true);
        clearActions();
        overlay.clearActions();
        endDownloadPopup = true;
        endOpenAdWaiting = true;
        endDelay = true;
        show();

        overlay.addAction(new Action() {
            @Override
            public boolean act(float delta) {
                // Returning false keeps this action running every frame. remove() resolves to the
                // enclosing screen, because Action declares no remove.
                if (LoaderImp.get().update()) {
                    if (endOpenAdWaiting && endDownloadPopup && endDelay) {
                        done.run();
                        remove();
                    }
                }

                return false;
            }
        });

        // The bar follows time, not load progress: at 0.5 seconds percent is 0.5, the value is 50,
        // and the label reads Loading 50%.
        overlay.addAction(new IntAction(0, 100, 1f) {
            @Override
            protected void update(float percent) {
                super.update(percent);
                GUI.setProgress(bar, percent, barW);
                lbLoading.setText("Loading " + getValue() + "%");
            }
        });
    }

    boolean endDownloadPopup = false;

    public Preload setAssetDelivery() {
        endDownloadPopup = false;
        lbLoading.setVisible(false);
        AssetPackLoader.instance.setOnFinish(() -> {
            endDownloadPopup = true;
        }).start();

        return this;
    }

    boolean endDelay;

    public Preload setDelay(float sec) {
        endDelay = false;
        // The screen cannot finish until sec seconds after this call, even if loading ends sooner.
        overlay.addAction(delay(sec, run(() -> {
            endDelay = true;
        })));
        return this;
    }

    boolean endOpenAdWaiting = false;

    public Preload setWaitOpenAd() {
        endOpenAdWaiting = false;

        // Caps the wait at five seconds in case the ad never loads.
        overlay.addAction(Actions.delay(5, run(() -> {
            endOpenAdWaiting = true;
        })));

        overlay.addAction(new Action() {
            @Override
            public boolean act(float delta) {
                if (ScreenCapture.get().isAppOpenLoaded()) {
                    endOpenAdWaiting = true;
                    // Returning true ends this polling action once the ad is ready.
                    return true;
                }

                return false;
            }
        });

        // If no ad is loading there is nothing to wait for, so the gate opens at once.
        if (!ScreenCapture.get().isAppOpenLoading())
            endOpenAdWaiting = true;
        return this;
    }
}
