/*
 * Runs a tap game in which platforms slide one after another until a tap stops each, and a final
 * tap pushes the food. The food wins the round by touching the pig and loses it by falling below
 * the bottom of the world. touchCount picks the stage: each tap stops platform touchCount-1 and
 * starts platform touchCount, or pushes the food once no platform is left. Taps after the push are
 * ignored. replay rebuilds the world and triggers the first step itself.
 */
package extend.relax.ui.game.box2dgame;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;

import game.core.scene2d.GActor;
import editor.object.ActorParser;
import editor.sceneloader.Scene;

import extend.relax.ui.UIUtils;
import extend.relax.ui.toptop.ToptopGame;
import extend.world.WorldConfig;
import extend.world.box2d.BodyComponent;
import extend.world.util.MyContactListener;
import extend.world.util.WorldController;
import extend.world.util.WorldCreator;

import game.core.scene2d.GSound;

import com.badlogic.gdx.Gdx;

public class PigFood extends ToptopGame {
    Actor pig;
    Scene worldScene;
    int touchCount;
    BodyComponent food;
    Array<BodyComponent> plats = new Array<>();

    private void onTouch() {
        // Worked example with 3 platforms: replay sets touchCount to 1 and calls this, which stops
        // platform 0 and starts platform 1. The next taps start platform 2, then push the food.
        // After that touchCount is 4, which exceeds 3, so every later tap returns here.
        if (touchCount > plats.size) {
            return;
        }
        if (touchCount > 0) {
            BodyComponent plat = plats.get(touchCount - 1);
            plat.velocity(0, 0);
            // clearActions also removes the bounce action, so the stopped platform stays put.
            plat.actor.clearActions();
        }
        if (touchCount < plats.size) {
            BodyComponent plat = plats.get(touchCount);
            plat.velocity(3, 0);
            plat.actor.addAction(new Action(){
                @Override
                public boolean act(float delta) {
                    float x = plat.getX();
                    float velocity = plat.velocity().x;
                    // The platform reverses only when it is past 3 units and still moving outward.
                    // For example, at x 3.2 with velocity 3 the product is positive, so velocity
                    // becomes -3. Once it turns back the product is negative, which stops it
                    // flipping again every frame while it is still outside.
                    if (Math.abs(x) > 3 && x * velocity > 0){
                        plat.velocity(-velocity, 0);
                    }
                    return false;
                }
            });
            GSound.playEffect("pigfood_stopbox");
        }else {
            // A sideways push on the food's centre starts it moving toward the pig once every
            // platform is stopped.
            food.impulseCenter(new Vector2(1, 0));
            GSound.playEffect("pigfood_drophit");
        }
        touchCount++;
    }

    void addWorld() {
        if (worldScene != null) {
            worldScene.root.remove();
        }

        WorldController.get().clear();
        WorldController.get().world.setGravity(new Vector2(0, -10));

        worldScene = UIUtils.addSceneToWorld(ActorParser.actorToJson(clone.findActor("world")));
        food = WorldCreator.getBodyComponent(worldScene.root.findActor("pigfood_food"));

        food.actor.addAction(new Action() {
            @Override
            public boolean act(float delta) {
                // The end flag stops lose from repeating, since this action never finishes.
                if (!end && food.getPos().y < -WorldConfig.HEIGHT / 2f) {
                    lose();
                }
                return false;
            }
        });

        food.contactListener = new MyContactListener(){
            private void eat(){
                GActor.get(pig).drawable("pigfood_pig_2");
                // This destroys the food's game object. It runs through postRunnable because a
                // body cannot be removed during the physics step.
                WorldController.get().destroy(food.gameObject, true);
                GSound.playEffect("pigfood_bite");
                win();
            }

            @Override
            public void beginContact(Body me, Contact contact) {
                super.beginContact(me, contact);
                if (WorldCreator.getObj(me).actor == pig){
                    Gdx.app.postRunnable(() -> eat());
                }
            }
        };

        Group plat = worldScene.root.findActor("plat");
        // The list is cleared because addWorld runs on each replay. Platforms are taken in the
        // child order of the "plat" group, which sets the order they move in.
        plats.clear();
        for (Actor p : plat.getChildren()) {
            plats.add(WorldCreator.getBodyComponent(p));
        }
        // Assigning pig after the listener is created still works, because the listener reads the
        // field only when a contact happens.
        pig = worldScene.root.findActor("pig");
    }

    @Override
    public void loadView() {
        super.loadView();
        addActor(clone.findActor("ui"));
        // The touch listener is added once here rather than in addWorld, so replays do not stack
        // extra listeners.
        GActor.get(findActor("touch")).visible(true).addListener(() -> onTouch()).get();
    }

    @Override
    public void replay() {
        super.replay();
        addWorld();
        setTime();
        // Starting at 1 makes onTouch stop platform 0 and set platform 1 moving, so platform 0
        // never slides.
        touchCount = 1;
        onTouch();
    }
}
