/*
 * A Box2D game where the player fires balls from a pool of 50 and must collect 30 sensor contacts.
 * replay rebuilds the physics world from the "world" template, sets four rocks swinging and
 * prepares an inactive bullet. Each tap activates the current bullet so physics moves it, spends
 * one shot and prepares the next. After the last shot, a 3-second delay gives the balls in flight
 * time to score before lose. Sensor contacts raise count on the next frame, and reaching target
 * calls win.
 */
package extend.relax.ui.game.box2dgame;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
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
import game.core.util.CollectionUtil;

import com.badlogic.gdx.Gdx;

public class Cannon extends ToptopGame {
	BodyComponent curBullet;
	Group grBullet;
	String bulletData;

	@Override
	public void loadView() {
		super.loadView();

		addActor(clone.findActor("ui"));

		GActor.get(findActor("touch")).visible(true).addListener(() -> shoot());

		bulletData = getDataAndRemove(clone.findActor("bullet"));

		lbRemain = findActor("lbRemain");
		lbCount = findActor("lbCount");
	}

	private void setRemain(int remain) {
		this.remain = remain;
		lbRemain.setText("Remaining: " + this.remain);
	}

	private void shoot() {
		// Taps are ignored after the game ends and once no bullet is waiting.
		if (end) {
			return;
		}
		if (curBullet == null) {
			return;
		}
		GSound.playEffect("cannon_ting");
		setRemain(remain - 1);
		BodyComponent bullet = curBullet;
		// Bullets are made inactive in newBullet, so they stay put until fired here.
		bullet.body.setActive(true);

		// remove the bullet once it falls below the world
		bullet.actor.addAction(new Action() {
			@Override
			public boolean act(float delta) {
				// A bullet is destroyed once it falls below -WorldConfig.HEIGHT, and returning
				// true then drops this action.
				if (bullet.getY() < -WorldConfig.HEIGHT) {
					WorldController.get().destroy(bullet.gameObject, true);
					return true;
				}
				return false;
			}
		});

		if (remain > 0) {
			newBullet();
		} else {
			curBullet = null;
			worldScene.root.addAction(sequence(Actions.delay(3), run(() -> {
				// The end check keeps a win reached during the delay from being followed by lose.
				if (!end) {
					lose();
				}
			})));
		}
	}

	@Override
	public void replay() {
		super.replay();
		addWorld();
		setTime();
		// newBullet needs grBullet, which addWorld sets, so addWorld must run first.
		newBullet();
		setRemain(50);
		setCount(0);
	}

	int remain;
	Label lbRemain, lbCount;

	int count;
	String[] colors = { "red", "orange", "green", "blue" };

	void addWorld() {
		if (worldScene != null) {
			worldScene.root.remove();
		}
		WorldController.get().clear();
		WorldController.get().world.setGravity(new Vector2(0, -10));

		worldScene = UIUtils.addSceneToWorld(ActorParser.actorToJson(clone.findActor("world")));
		grBullet = worldScene.root.findActor("grBullet");

		Group grRock = worldScene.root.findActor("grRock");
		// With fixX false a rock swings between its spot and its mirror across x=0, e.g. (3,5) to
		// (-3,5). With fixX true it swings to (0,5) instead.
		moveRock(grRock.getChild(0), 1, false);
		moveRock(grRock.getChild(1), 1, true);
		moveRock(grRock.getChild(2), 1, true);
		moveRock(grRock.getChild(3), 1, false);
	}

	int target = 30;
	Scene worldScene;

	void moveRock(Actor actor, float duration, boolean fixX) {
		BodyComponent component = WorldCreator.getBodyComponent(actor);
		component.pos(component.getPos());
		SequenceAction s = sequence();
		Vector2 p = new Vector2(component.getPos()).scl(-1, 1);
		if (fixX) {
			p.x = 0;
		}
		Vector2 oldPos = new Vector2(component.getPos());
		s.addAction(forever(sequence(moveToAligned(p.x, p.y, Align.center, duration),
				moveToAligned(oldPos.x, oldPos.y, Align.center, duration))));
		actor.addAction(s);

		// keep the body in sync with the moving actor
		actor.addAction(new Action() {
			@Override
			public boolean act(float delta) {
				component.pos(actor.getX(Align.center), actor.getY(Align.center));
				return false;
			}
		});
	}

	BodyComponent newBullet() {
		Actor bullet = ActorParser.jsonToActor(bulletData);
		grBullet.addActor(bullet);
		Scene.instantiate(bullet);
		WorldController.get().setWorldActors(bullet);

		BodyComponent bodyComponent = WorldCreator.getBodyComponent(bullet);
		GActor.get(bodyComponent.actor).drawable("cannon_ball_" + CollectionUtil.randomFromArray(colors));
		curBullet = bodyComponent;
		bodyComponent.body.setActive(false);
		bodyComponent.contactListener = new MyContactListener() {
			private void addCount() {
				setCount(count + 1);
			}

			@Override
			public void beginContact(Body contact, Contact c) {
				super.beginContact(contact, c);
				// Only contacts that involve a sensor fixture are counted.
				if (c.getFixtureA().isSensor() || c.getFixtureB().isSensor()) {
					// The count update, which may call win, is deferred to run outside the physics
					// contact callback.
					Gdx.app.postRunnable(() -> addCount());
				}
			}
		};
		return bodyComponent;
	}

	void setCount(int count) {
		this.count = count;
		lbCount.setText(this.count + "/" + target);
		// Using >= makes the win happen when the count reaches target.
		if (this.count >= target) {
			win();
		}
	}

}
