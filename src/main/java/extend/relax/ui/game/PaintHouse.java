/*
 * Runs a one-shot painting puzzle: each brush in grPaint can be clicked once, which reveals the
 * grColor image with the same name and slides the brush away. Every reveal calls toFront, so the
 * final child order of grColor records the order of the clicks. Once every colour image is
 * visible, endMove decides the result, and the player wins only if the clicks produced the order
 * encoded in the names. replay rebuilds the whole board from the JSON captured in loadView, so
 * loadView must run before replay.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.FloatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import editor.object.ActorParser;
import game.core.util.GUI;

import extend.relax.ui.toptop.ToptopGame;
import extend.relax.ui.toptop.ToptopUtils;

import game.core.scene2d.GSound;

public class PaintHouse extends ToptopGame {

    /**
     * Shows the colour image and animates its reveal over 0.3 s, passing the tween value (0 to 1)
     * to a progress helper on each update.
     */
    private void paint(Actor actor, Vector2 dir) {
        GSound.playEffect("sfx_swooshing");
        actor.setVisible(true);
        actor.toFront();
        // The width is read before any progress update runs, so every frame is scaled against the
        // full width rather than one already shrunk.
        float w = actor.getWidth();
        // Brushes pointing to the right use the forward fill; all others use the reverse fill,
        // including an unrotated brush whose x is 0. For example, rotation 90 gives dir (-500, 0),
        // which uses the reverse fill.
        if (dir.x > 0) {
            actor.addAction(new FloatAction(0, 1, 0.3f) {
                @Override
                protected void update(float percent) {
                    super.update(percent);
                    GUI.setProgress((Image) actor, getValue(), w);
                }
            });
        } else {
            actor.addAction(new FloatAction(0, 1, 0.3f) {
                @Override
                protected void update(float percent) {
                    super.update(percent);
                    ToptopUtils.setProgressReverse((Image) actor, getValue(), w);
                }
            });
        }
    }

    Group grColor;
    String grGameData;
    Group grPaint;
    Group grView;

    /**
     * Returns true only when every colour image is visible, so the game is decided only after the
     * last brush has been used.
     */
    boolean checkEnd() {
        for (Actor child : grColor.getChildren()) {
            if (!child.isVisible())
                return false;
        }
        return true;
    }

    /**
     * A child named "2" must sit at index 2 of grColor. Because paint calls toFront, clicking the
     * brushes in name order 0, 1, 2 leaves each index equal to its name.
     */
    boolean checkWin() {
        for (Actor child : grColor.getChildren()) {
            if (!("" + child.getZIndex()).equals(child.getName()))
                return false;
        }
        return true;
    }

    void endMove() {
        if (checkEnd()) {
            if (checkWin())
                win();
            else
                lose();
        }
    }

    @Override
    public void loadView() {
        super.loadView();
        addActor(clone);
        // The template's JSON is kept so that each replay can build a fresh copy of the board.
        grGameData = getDataAndRemove(findActor("grGame"));
        grView = findActor("grView");
    }

    @Override
    public void replay() {
        super.replay();
        setTime();
        grView.clearChildren();
        // The groups are looked up again after the rebuild because the earlier instances were
        // discarded by clearChildren.
        grView.addActor(ActorParser.jsonToActor(grGameData));
        grPaint = findActor("grPaint");
        grColor = findActor("grColor");
        for (Actor child : grColor.getChildren()) {
            child.setVisible(false);
        }

        for (Actor actor : grPaint.getChildren()) {
            actor.addListener(new ClickListener() {
                private void onPaintDone() {
                    endMove();
                }

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    // Removing the listener and disabling touch make each brush usable once, so it
                    // cannot be revealed twice or reordered.
                    actor.clearListeners();
                    actor.setTouchable(Touchable.disabled);
                    // The brush's up vector, rotated by its rotation and scaled to 500, is both
                    // its flight path and the direction of the reveal.
                    Vector2 dir = new Vector2(0, 1).rotateDeg(actor.getRotation());
                    dir.scl(500);
                    Actor img = grColor.findActor(actor.getName());
                    paint(img, dir);

                    // The result is checked only after the 0.5 s flight ends, which is after the
                    // 0.3 s reveal has finished.
                    actor.addAction(Actions.sequence(
                            Actions.moveBy(dir.x, dir.y, 0.5f),
                            Actions.run(() -> onPaintDone())
                    ));
                }
            });
        }
    }
}
