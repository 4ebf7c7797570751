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
        // The game current before, so one already open of this class is not taken for the new one.
        LoadableUI before = LoadableUI.currentGame;
        SceneAssetLoader.showUI(game);
        // At least 60 frames, then more until a new game of the class is current, up to 600 in all
        // (20 s at 1/30 s).
        for (int n = 0; n < 60 || n < 600 && (LoadableUI.currentGame == before || !game.isInstance(LoadableUI.currentGame)); n++)
            GameHarness.frames(1);
        // If it never came, this is whatever is current, and the unchecked cast fails only where
        // the caller uses it.
        return (T) LoadableUI.currentGame;
    }

    public static WinPopup winPopup() {
        return popup(WinPopup.class);
    }

    public static LosePopup losePopup() {
        return popup(LosePopup.class);
    }

    /** Lets the end popup come up (it shows 0.5 s, or a game's own delay, after the end) and gives the stars of a win, or -1 for a loss. */
    public static int result() {
        // 50 frames, about 1.7 s at 1/30 s.
        GameHarness.frames(50);
        WinPopup win = winPopup();
        // A popup counts only while it is on a stage.
        if (win != null && win.getStage() != null) return stars(win);
        LosePopup lose = losePopup();
        return lose != null && lose.getStage() != null ? -1 : 0;
    }

    /** Lets the 30 s round timer run out. */
    public static void timeOut() {
        // About 31 s of frames, a second past the timer.
        GameHarness.frames((int) (31 / GameHarness.delta));
    }

    /**
     * On a ToptopUtils.movingGame screen: stops the moving piece inside its win zone along the
     * track, or just past it, by tapping when it stands there, and lets it reach its target.
     */
    public static void aim(extend.relax.ui.toptop.ToptopGame game, boolean inside) {
        com.badlogic.gdx.scenes.scene2d.Group grMove = game.findActor("grMove");
        com.badlogic.gdx.scenes.scene2d.Group pos = grMove.findActor("pos");
        Actor move = game.findActor("move"), win = grMove.findActor("win");
        // Pos points under 30 apart in y mean a sideways track. Outside puts the piece's near edge
        // 1 past the zone: zone ending at x 400, piece 60 wide, centre 431, left edge 401.
        if (Math.abs(pos.getChild(0).getY(1) - pos.getChild(1).getY(1)) < 30)
            move.setX(inside ? win.getX(1) : win.getX(16) + move.getWidth() / 2 + 1, 1);
        else move.setY(inside ? win.getY(1) : win.getY(2) + move.getHeight() / 2 + 1, 1);
        GameHarness.tap(game.findActor("touch"));
        GameHarness.frames(30);
    }

    /** Stops the knot of a ToptopUtils.moveKnot bar inside its zone, or just past it, and taps. */
    public static void knot(extend.relax.ui.toptop.ToptopGame game, com.badlogic.gdx.scenes.scene2d.Group bar, boolean inside) {
        Actor zone = bar.getChild(1), knot = bar.getChild(2);
        knot.setX(inside ? zone.getX(1) : zone.getX(16) + knot.getWidth() / 2 + 1, 1);
        GameHarness.tap(game.findActor("touch"));
        GameHarness.frames(20);
    }

    /** Taps Replay on the popup that is shown. */
    public static void replay() {
        extend.relax.ui.popup.Popup popup = winPopup() != null && winPopup().getStage() != null ? winPopup() : losePopup();
        GameHarness.tap(popup.findActor("bt_replay"));
        GameHarness.frames(15);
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
