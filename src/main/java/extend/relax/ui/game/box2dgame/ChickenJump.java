/*
 * A physics jump game: holding the touch area fills a charge bar over one second, and releasing
 * applies an impulse to the chicken. A jump can start only while the chicken is nearly still. Each
 * frame the camera tracks the chicken and the water body is moved under it. Touching the flag
 * wins, while touching a child of trap or the water greys the chicken and loses. replay rebuilds
 * the world, restarts the timer and empties the bar.
 */
package extend.relax.ui.game.box2dgame;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.FloatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import game.core.scene2d.GActor;
import editor.object.ActorParser;
import editor.object.component.Component;
import editor.sceneloader.Scene;
import game.core.util.GUI;

import extend.relax.ui.UIUtils;
import extend.relax.ui.toptop.ToptopGame;
import extend.relax.ui.toptop.ToptopUtils;
import extend.world.box2d.BodyComponent;
import extend.world.util.MyContactListener;
import extend.world.util.WorldController;
import extend.world.util.WorldCreator;

import game.core.scene2d.GSound;

import com.badlogic.gdx.Gdx;

import render.WorldDrawActor;

public class ChickenJump extends ToptopGame {
	Image bar;
	TextureRegion barRegion;
	Group trap;
	Scene worldScene;
	float barPercent;
	BodyComponent chicken;

	@Override
	public void loadView() {
		super.loadView();
		addActor(clone.findActor("ui"));

		bar = findActor("barValue");
		barRegion = ((TextureRegionDrawable) bar.getDrawable()).getRegion();

		// hold to charge, release to jump with the charged strength
		GActor.get(findActor("touch")).visible(true).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (!canJump()) {
					// Declining the touch here means touchUp is not delivered for it, so no
					// impulse is applied.
					return false;
				}
				charge();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// A full charge gives (12,36), and a charge of 0.5 gives (6,18).
				Vector2 impulse = new Vector2(1, 3).scl(12);
				impulse.scl(barPercent);
				chicken.impulseCenter(impulse);
				GActor.get(chicken.actor).drawable("chickenjump_chicken_jump");
				// A charge under 0.4 plays the small hen sound.
				GSound.playEffect(barPercent < 0.4f ? "chickenjump_hen_soun_small" : "chickenjump_hen_sound_large");
				resetBar();
			}
		});
	}

	private void resetBar() {
		bar.clearActions();
		GUI.setProgressHeight(bar, 0, barRegion);
		barPercent = 0;
	}

	@Override
	public void replay() {
		super.replay();
		addWorld();
		setTime();
		resetBar();
	}

	boolean canJump() {
		// A velocity length under 1 counts as standing still, which blocks jumping in mid-air.
		return chicken.velocity().len() < 1;
	}

	void charge() {
		// resetBar clears any charge still running before the new one starts.
		resetBar();
		// The value goes from 0 to 1 over one second and stays at 1 once the action finishes, so
		// releasing after 0.5s jumps at half strength.
		bar.addAction(new FloatAction(0, 1, 1) {
			@Override
			protected void update(float percent) {
				super.update(percent);
				GUI.setProgressHeight(bar, getValue(), barRegion);
				barPercent = getValue();
			}
		});
	}

	void addWorld() {
		if (worldScene != null) {
			worldScene.root.remove();
		}
		WorldController.get().clear();
		// With drawing in update turned off, the world is drawn through the WorldDrawActor placed
		// in grView.
		WorldController.get().setDrawInUpdate(false);
		Group grView = findActor("grView");
		grView.addActor(new WorldDrawActor());
		WorldController.get().world.setGravity(new Vector2(0, -10));

		worldScene = UIUtils.addSceneToWorld(ActorParser.actorToJson(clone.findActor("world")));
		chicken = WorldCreator.getBodyComponent(worldScene.root.findActor("chicken"));
		trap = worldScene.root.findActor("trap");
		BodyComponent trap2 = WorldCreator.getBodyComponent(trap.findActor("trap2"));
		// trap2 spins at a constant 5 radians per second.
		trap2.body.setAngularVelocity(5.0f);

		Actor flag = worldScene.root.findActor("flag");
		Actor water = worldScene.root.findActor("water");
		BodyComponent waterBody = WorldCreator.getBodyComponent(water);

		// camera follows the chicken and the water moves along with it
		OrthographicCamera camera = (OrthographicCamera) worldScene.root.getStage().getCamera();
		chicken.actor.addAction(new Action() {
			@Override
			public boolean act(float delta) {
				// This keeps the camera 2 units ahead of the chicken.
				camera.position.x = chicken.getX() + 2;
				waterBody.posX(camera.position.x);
				return false;
			}
		});

		chicken.contactListener = new MyContactListener() {
			private void reachFlag() {
				win();
			}

			private void fallInWater() {
				chicken.actor.setColor(ToptopUtils.GRAY_COLOR);
				lose();
			}

			@Override
			public void beginContact(Body contact, Contact c) {
				super.beginContact(contact, c);
				// Any contact restores the normal sprite after the jump sprite.
				GActor.get(chicken.actor).drawable("chickenjump_chicken_normal");
				Component obj = WorldCreator.getObj(contact);
				// The flag is tested first and returns early, so a flag contact never counts as a
				// loss.
				if (obj.actor == flag) {
					// Win and lose are deferred to run outside the physics contact callback.
					Gdx.app.postRunnable(() -> reachFlag());
					return;
				}
				if (obj.actor.getParent() == trap || obj.actor == water) {
					Gdx.app.postRunnable(() -> fallInWater());
				}
			}
		};
	}
}
