/*
 * Runs a painting puzzle in which clicking a brush in grPaint reveals the grColor image with the
 * same name, in one of four directions. The brush then flies along its facing direction and fades
 * out. Each reveal moves its image to the front of grColor, so the child order records the click
 * order. When all images are visible, the player wins only if each image's index equals its name.
 * loadView stores the board template, and replay rebuilds the board from it.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.FloatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import editor.object.ActorParser;
import game.core.util.GUI;

import extend.relax.ui.toptop.ToptopGame;
import extend.relax.ui.toptop.ToptopUtils;

import game.core.scene2d.GSound;

public class PaintMoney extends ToptopGame {

    /**
     * Picks one of four reveal animations from the brush direction. A dead zone of 20 units on x
     * sends nearly vertical brushes to the height-based fills.
     */
    private void paint(Actor actor, Vector2 dir) {
        actor.setVisible(true);
        actor.toFront();
        // The width is read before the tween starts, so the horizontal fills always scale against
        // the full width.
        float w = actor.getWidth();
        // For example, rotation 45 gives dir of about (-354, 354), which takes the reverse
        // horizontal fill, because diagonals are decided by x first.
        if (dir.x > 20) {
            actor.addAction(new FloatAction(0, 1, 0.3f) {
                @Override
                protected void update(float percent) {
                    super.update(percent);
                    GUI.setProgress((Image) actor, getValue(), w);
                }
            });
        } else if (dir.x < -20) {
            actor.addAction(new FloatAction(0, 1, 0.3f) {
                @Override
                protected void update(float percent) {
                    super.update(percent);
                    ToptopUtils.setProgressReverse((Image) actor, getValue(), w);
                }
            });
        } else {
            // This cast requires the colour image's drawable to be a TextureRegionDrawable; the
            // region is what the height-based helpers receive.
            TextureRegion r = ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion();
            // Here |x| ≤ 20 and dir has length 500, so |y| is at least about 499.6 and one of the
            // two vertical branches always runs. Rotation 0 gives (0, 500), which takes the upward
            // fill; rotation 180 gives about (0, -500), which takes the reverse fill.
            if (dir.y < -20) {
                actor.addAction(new FloatAction(0, 1, 0.3f) {
                    @Override
                    protected void update(float percent) {
                        super.update(percent);
                        ToptopUtils.setProgressHeightReverse((Image) actor, getValue(), r);
                    }
                });
            } else if (dir.y > 20) {
                actor.addAction(new FloatAction(0, 1, 0.3f) {
                    @Override
                    protected void update(float percent) {
                        super.update(percent);
                        GUI.setProgressHeight((Image) actor, getValue(), r);
                    }
                });
            }
        }
    }

    Group grColor;
    String grGameData;
    Group grPaint;
    Group grView;

    boolean checkEnd() {
        for (Actor child : grColor.getChildren()) {
            if (!child.isVisible())
                return false;
        }
        return true;
    }

    /**
     * Passes only if each image's z-index, as text, equals its name. Any other click order leads
     * to lose once all images are shown.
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
        // The JSON of the template is kept so that replay can discard the played board and build
        // an untouched one.
        grGameData = getDataAndRemove(findActor("grGame"));
        grView = findActor("grView");
    }

    @Override
    public void replay() {
        super.replay();
        setTime();
        grView.clearChildren();
        grView.addActor(ActorParser.jsonToActor(grGameData));
        grPaint = findActor("grPaint");
        grColor = findActor("grColor");
        // Every colour starts hidden, which is what checkEnd counts toward the end of the game.
        for (Actor child : grColor.getChildren()) {
            child.setVisible(false);
        }

        for (Actor actor : grPaint.getChildren()) {
            actor.addListener(new ClickListener() {
                // The result is checked first, and then the used brush fades for 0.3 s and is
                // removed from its group.
                private void onPaintDoneAndFade(Actor actor) {
                    endMove();
                    actor.addAction(Actions.sequence(
                            Actions.fadeOut(0.3f),
                            Actions.removeActor()
                    ));
                }

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    // Removing the listener and disabling touch make each brush one-shot, so its
                    // colour cannot be brought to the front a second time.
                    actor.clearListeners();
                    actor.setTouchable(Touchable.disabled);
                    // The unit up vector is rotated by the brush's rotation and scaled to 500.
                    // This gives both the flight offset and the value that paint uses to pick the
                    // reveal direction.
                    Vector2 dir = new Vector2(0, 1).rotateDeg(actor.getRotation());
                    dir.scl(500);
                    Actor img = grColor.findActor(actor.getName());
                    paint(img, dir);
                    GSound.playEffect("sfx_swooshing");

                    // The 0.5 s flight outlasts the 0.3 s reveal, so the result is checked after
                    // the colour has been fully drawn.
                    actor.addAction(Actions.sequence(
                            Actions.moveBy(dir.x, dir.y, 0.5f),
                            Actions.run(() -> onPaintDoneAndFade(actor))
                    ));
                }
            });
        }
    }
}
