/*
 * A drop-timing game on Box2D. Each replay rebuilds a physics scene from the template's world
 * group, with the candy's body switched off and the candy actor swinging sideways forever. A tap
 * on touch calls drop, which activates the body so gravity takes over. Touching a sensor fixture
 * shows the foam and wins; falling below half the world height loses.
 */
package extend.relax.ui.game.move;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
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

public class Coke extends ToptopGame {
	
	BodyComponent candy;
	BodyComponent bottle;
	Actor foam;
	
	Scene worldScene;
	
	/**
	 * Passes the actor's current centre to pos before activating, so the body starts where the
	 * swinging actor is shown.
	 */
	private void drop() {
		candy.pos(candy.actor.getX(Align.center),candy.actor.getY(Align.center));
		candy.setActive(true);
		candy.body.setActive(true);
	}
	
	void addWorld() {
		
		// Removing the previous scene's root keeps replays from stacking old worlds on screen.
		if(worldScene!=null) worldScene.root.remove();
		
		WorldController.get().clear();
		WorldController.get().world.setGravity(new Vector2(0, -10));
		
		worldScene = UIUtils.addSceneToWorld(ActorParser.actorToJson(clone.findActor("world")));
		candy = WorldCreator.getBodyComponent(worldScene.root.findActor("candy"));
		foam = worldScene.root.findActor("foam");
		
		
		foam.setVisible(false);
		candy.body.setActive(false);
		
		// candy fell below the screen
		candy.actor.addAction(new Action() {
			@Override
			public boolean act(float delta) {
				// The end check stops a fall after the game has already ended, for example after a
				// win, from also calling lose.
				if(!end && candy.getY()<-WorldConfig.HEIGHT/2f) {
					delayPopup = 0.5f;
					lose();
					return true;
				}
				return false;
			}
		});
		
		candy.contactListener = new MyContactListener() {
			
			private void foam() {
				foam.setVisible(true);
				foam.addAction(Actions.moveBy(0, 1, .2f));
				delayPopup = 1f;
				win();
			}
			@Override
			public void beginContact(Body me, Contact contact) {
				super.beginContact(me, contact);
				// A contact with a sensor on either fixture counts; the foam and win are posted to
				// run later rather than inside the contact callback.
				if(contact.getFixtureA().isSensor() || contact.getFixtureB().isSensor())
					Gdx.app.postRunnable(() -> {foam();});
			}
		};
		
		// Posted to run later: the candy is set inactive, placed at x -3 and swung 6 right then 6
		// left, 1.5 s each way, without end.
		Gdx.app.postRunnable(() -> {
			candy.setActive(false);

			GActor.get(candy.actor).x(-3).action(
				Actions.forever(
						Actions.sequence(
								Actions.moveBy(6, 0, 1.5f),
								Actions.moveBy(-6, 0, 1.5f)
					)
						)
					);
		});
		
		
	}
	
    @SuppressWarnings("unchecked")
	@Override
    public void loadView() {
        super.loadView();
        addActor(clone.findActor("ui"));
        
        GActor.get(findActor("touch")).visible(true).addListener(this::drop).get();
    }
    
    @Override
    public void replay() {
    	super.replay();
    	addWorld();
    	setTime();
    }
}
