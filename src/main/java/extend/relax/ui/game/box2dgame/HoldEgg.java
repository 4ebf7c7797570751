/*
 * Runs a balancing game in which the player drags a physical hand sideways to keep a randomly
 * tilted egg from touching a body named "bound". The egg is frozen and the round won once one
 * second or less remains, and a contact with "bound" loses it. Each replay removes the old world
 * scene, clears the world controller, rebuilds the scene from the "world" template and sets a
 * 10-second timer.
 */
package extend.relax.ui.game.box2dgame;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import editor.object.ActorParser;
import editor.sceneloader.Scene;

import extend.relax.ui.UIUtils;
import extend.relax.ui.toptop.ToptopGame;
import extend.world.WorldConfig;
import extend.world.box2d.BodyComponent;
import extend.world.util.MyContactListener;
import extend.world.util.WorldController;
import extend.world.util.WorldCreator;

import game.core.scene2d.GActor;

import com.badlogic.gdx.Gdx;

public class HoldEgg extends ToptopGame {
    Scene worldScene;

    void addWorld(){
        if (worldScene != null){
            worldScene.root.remove();
        }
        WorldController.get().clear();
        WorldController.get().world.setGravity(new Vector2(0, -10));

        worldScene = UIUtils.addSceneToWorld(ActorParser.actorToJson(clone.findActor("world")));

        BodyComponent hand = WorldCreator.getBodyComponent(worldScene.root.findActor("hand"));
        hand.actor.addListener(new ClickListener(){
            float downX;
            float downY;

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // This stores the offset between the finger and the hand, so dragging moves the
                // hand by the finger's motion and the hand does not jump to the touch point.
                downX = event.getStageX() - hand.getX();
                downY = event.getStageY() - hand.getY();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                // The hand's x is clamped to the world's half width on each side, for example to
                // -10..10 if WIDTH were 20.
                hand.posX(MathUtils.clamp(event.getStageX() - downX, -WorldConfig.WIDTH / 2f, WorldConfig.WIDTH / 2f));
            }
        });
        BodyComponent egg = WorldCreator.getBodyComponent(worldScene.root.findActor("egg"));
        // The egg starts at x 0 with a whole-degree tilt from -20 to 20 inclusive, so each round
        // needs different balancing.
        egg.posX(0).rotateDeg(MathUtils.random(-20, 20));

        egg.contactListener = new MyContactListener(){
            private void breakEgg(BodyComponent egg){
                lose();
                // The break sprite is placed with its bottom edge on the egg's bottom edge, and
                // the egg is then hidden so only the broken shape shows.
                GActor.get(worldScene.root.findActor("break")).pos(egg.actor, Align.bottom, Align.bottom).visible(true);
                egg.actor.setVisible(false);
            }

            @Override
            public void beginContact(Body me, Contact contact) {
                super.beginContact(me, contact);
                // Only a body whose actor is named "bound" counts, and only while the round is
                // running, so a touch after a win changes nothing.
                if (!end && WorldCreator.getObj(me).actor.getName().equals("bound")){
                    Gdx.app.postRunnable(() -> breakEgg(egg));
                }

            }
        };
        egg.actor.addAction(new Action() {
            @Override
            public boolean act(float delta) {
                // The player survives the round once one second or less is left. The egg is then
                // frozen and touch focus cancelled so an ongoing drag stops. The action never
                // finishes, so the end flag keeps win from firing again.
                if (!end && getRemainTime() <= 1){
                    win();
                    egg.setActive(false);
                    egg.actor.getStage().cancelTouchFocus();
                }
                return false;
            }
        });
    }

    @Override
    public void loadView() {
        super.loadView();
        addActor(clone.findActor("ui"));
    }

    @Override
    public void replay() {
        super.replay();
        addWorld();
        // With 10 seconds on the clock, the win triggers after about 9 seconds of balancing.
        setTime(10f);
    }

    @Override
    public int getStar() {
        return 3;
    }
}
