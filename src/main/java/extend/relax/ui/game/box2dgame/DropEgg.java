/*
 * Runs a physics mini-game in which the player drags a held egg sideways, releases it to fall
 * under gravity past wood pieces, and wins when it touches the pan or loses when it drops below
 * the bottom of the world. loadView stores the wood template and shows the UI. Each replay
 * rebuilds the world from the "world" template in clone. Pan contacts are handled on a later frame
 * via postRunnable, because Box2D does not allow bodies to be changed while the world is stepping.
 */
package extend.relax.ui.game.box2dgame;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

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

public class DropEgg extends ToptopGame {
    Scene worldScene;
    String woodData;

    BodyComponent egg;
    BodyComponent pan;

    void addWorld() {
        if (worldScene != null) {
            worldScene.root.remove();
        }

        WorldController.get().clear();
        WorldController.get().world.setGravity(new Vector2(0, -10));

        // Serialising the template and loading it again gives each round fresh actors and bodies,
        // so nothing left over from the previous round carries into this one.
        worldScene = UIUtils.addSceneToWorld(ActorParser.actorToJson(clone.findActor("world")));
        Actor broken = worldScene.root.findActor("broken");
        // The broken-egg sprite stays hidden until breakEgg shows it.
        broken.setVisible(false);
        Actor hand = worldScene.root.findActor("hand");

        egg = WorldCreator.getBodyComponent(worldScene.root.findActor("egg"));
        // A contact with the pan breaks the egg and wins the round, and a contact with any other
        // body only plays a clink sound.
        egg.contactListener = new MyContactListener(){
            private void breakEgg(Actor brokenActor) {
                egg.actor.remove();
                egg.body.setActive(false);
                brokenActor.setVisible(true);
                GSound.playEffect("dropegg_egg_broken");
                win();
            }

            @Override
            public void beginContact(Body me, Contact contact) {
                super.beginContact(me, contact);
                if (WorldCreator.getObj(me) == pan){
                    Gdx.app.postRunnable(() -> breakEgg(broken));
                }else {
                    GSound.playEffect("dropegg_ting");
                }
            }
        };
        egg.actor.addAction(new Action() {
            @Override
            public boolean act(float delta) {
                // This runs every frame. Returning true after lose removes the action, so lose
                // fires once per fall.
                if (egg.getY() < -WorldConfig.HEIGHT / 2f) {
                    lose();
                    return true;
                }
                return false;
            }
        });
        // The body stays inactive so the egg hangs still while the player aims. touchUp wakes it.
        egg.body.setActive(false);

        Actor touch = worldScene.root.findActor("touch");
        GActor.get(touch).visible(true).addListener(new ClickListener(){
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                // Only x follows the finger, and the hand is centred on the same stage x so it
                // appears to hold the egg.
                egg.posX(event.getStageX());
                hand.setX(event.getStageX(), Align.center);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                egg.body.setActive(true);
                // Hiding the touch area after the first release blocks any further drags for the
                // rest of this round.
                touch.setVisible(false);
            }
        });

        pan = WorldCreator.getBodyComponent(worldScene.root.findActor("pan"));

        Group wood = worldScene.root.findActor("grWood");
        Group posGr = worldScene.root.findActor("woodPos");
        // One wood piece is built from woodData for each marker child and centred on that marker,
        // for example three markers give three pieces. The marker group is removed afterwards.
        for (Actor pos : posGr.getChildren()){
            Actor woodActor = ActorParser.jsonToActor(woodData);
            wood.addActor(woodActor);
            WorldController.get().setWorldActors(woodActor);
            Scene.instantiate(woodActor);
            BodyComponent component = WorldCreator.getBodyComponent(woodActor);
            component.pos(pos.getX(Align.center), pos.getY(Align.center));
        }
        posGr.remove();
    }


    @Override
    public void loadView() {
        super.loadView();
        addActor(clone.findActor("ui"));
        // The wood template is kept as data and taken out of clone, and addWorld parses a copy
        // from it for each marker.
        woodData = getDataAndRemove(clone.findActor("wood"));
    }

    @Override
    public void replay() {
        super.replay();
        // The world must be rebuilt after the base reset and before the timer starts.
        addWorld();
        setTime();
    }
}
