/*
 * Runs a timing game: holding the touch area grows a line at 200 units per second, and releasing
 * winds it around a wheel over 2 seconds. The wheel's radial sprite fills while the line shortens
 * by the wheel's circumference. The round is won only if the wheel fills completely and at most
 * 120 units of line remain; a line that is too short runs out early, and one that is too long
 * leaves too much. loadView sets up the touch handling, and replay rebuilds the board and hides
 * the wheel.
 */
package extend.relax.ui.game;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.FloatAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import editor.object.ActorParser;
import editor.object.GameObjectUtils;

import extend.relax.ui.Circle;
import extend.relax.ui.toptop.ToptopGame;

import game.core.load.LoaderImp;
import game.core.scene2d.GActor;
import game.core.scene2d.GSound;

public class Wheel extends ToptopGame {

    Group grView;
    String grGameData;
    Circle wheel;
    Actor line;

    private void startLine() {
        // Disables touch on the whole game, so the line can be grown only once per round.
        setTouchable(Touchable.disabled);
        // Stops the growth action added in touchDown, which would otherwise keep lengthening the
        // line forever.
        line.clearActions();
        Vector2 v = new Vector2();
        float lineHeight = line.getHeight();
        // circumference of the wheel texture
        float lineMaxHeight = LoaderImp.getTextureRegion("wheel_line").getRegionWidth() / 2 * 2 * MathUtils.PI;
        float x = line.getX(Align.center);
        wheel.actor.setVisible(true);
        Runnable onFinish = () -> {
            // A line that hit 0 ends the tween early, so the wheel's value stays under 1. For a
            // circumference of about 942, a winning hold leaves a line between about 942 and 1062
            // units, roughly 4.7 to 5.3 s of holding.
            if (line.getHeight() > 120 || wheel.radialSpriteActor.progress < 1) {
                lose();
            } else {
                line.remove();
                win();
            }
        };
        wheel.actor.addAction(Actions.sequence(
                new FloatAction(0, 1, 2) {
                    @Override
                    public boolean act(float delta) {
                        boolean b = super.act(delta);
                        wheel.radialSpriteActor.setValue(getValue());
                        float h = getValue() * lineMaxHeight;
                        line.setHeight(lineHeight - h);
                        // Running out of line clamps the height to 0 and returns true, which ends
                        // the tween at once and goes straight to onFinish.
                        if (line.getHeight() < 0) {
                            line.setHeight(0);
                            return true;
                        }
                        line.setOrigin(Align.bottom);
                        // The line's bottom is placed on a circle of radius x - 1 around the
                        // parent's origin, at -360 * value + 5 degrees. Its rotation is that angle
                        // plus 180.
                        v.set(x - 1, 0);
                        v.rotateDeg(getValue() * -360 + 5);
                        line.setPosition(v.x, v.y, Align.bottom);
                        float ln = v.angleDeg() + 180;
                        line.setRotation(ln);
                        return b;
                    }
                },
                Actions.run(onFinish)
        ));
    }

    @Override
    public void loadView() {
        super.loadView();
        addActor(clone);
        grGameData = getDataAndRemove(findActor("grGame"));
        grView = findActor("grView");
        GActor.get(findActor("touch")).visible(true).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playEffect("the_sound_when_hold", true);
                float y1 = line.getY(Align.bottom);
                // Keeps the bottom fixed while the height grows by delta * 200 each frame. It
                // never completes, because it returns false, and only startLine's clearActions
                // stops it.
                line.addAction(new Action() {
                    @Override
                    public boolean act(float delta) {
                        line.setHeight(line.getHeight() + delta * 200);
                        line.setY(y1, Align.bottom);
                        return false;
                    }
                });
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Releasing starts the winding and stops the looping hold sound.
                startLine();
                GSound.stopEffect("the_sound_when_hold");
            }
        });
    }

    @Override
    public void replay() {
        super.replay();
        setTime();
        grView.clearChildren();
        grView.addActor(ActorParser.jsonToActor(grGameData));
        line = findActor("line");
        // Gets the Circle component of the rebuilt wheel_line object and empties it; it stays
        // hidden until startLine shows it.
        wheel = GameObjectUtils.getGameObjectFromActor(findActor("wheel_line")).getComponent(Circle.class);
        wheel.radialSpriteActor.value = 0;
        wheel.actor.setVisible(false);
    }
}
