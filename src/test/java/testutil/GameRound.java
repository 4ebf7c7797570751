package testutil;

import com.badlogic.gdx.scenes.scene2d.Actor;

import extend.relax.ui.LoadableUI;
import extend.relax.ui.SceneAssetLoader;
import extend.relax.ui.popup.LosePopup;
import extend.relax.ui.popup.WinPopup;
import game.core.init.GStage;

/**
 * Opens a game as its menu button does and finds its popups.
 */
public class GameRound {
    @SuppressWarnings("unchecked")
    public static <T extends LoadableUI> T open(Class<T> game) {
        GameHarness.start();
        SceneAssetLoader.showUI(game);
        GameHarness.frames(60);
        return (T) LoadableUI.currentGame;
    }

    public static WinPopup winPopup() {
        return popup(WinPopup.class);
    }

    public static LosePopup losePopup() {
        return popup(LosePopup.class);
    }

    static <T> T popup(Class<T> type) {
        Object[] found = {null};
        editor.object.ActorUtils.traverseActor(GStage.get().getStage().getRoot(), a -> {
            if (type.isInstance(a)) found[0] = a;
        });
        return type.cast(found[0]);
    }

    /** The stars the win popup shows: the star images it adds over its grey slots. */
    public static int stars(WinPopup popup) {
        int[] n = {0};
        editor.object.ActorUtils.traverseActor(popup, a -> {
            if (a instanceof com.badlogic.gdx.scenes.scene2d.ui.Image
                    && "05_Star".equals(editor.object.ActorUtils.getTextureName((com.badlogic.gdx.scenes.scene2d.ui.Image) a))) n[0]++;
        });
        return n[0];
    }
}
