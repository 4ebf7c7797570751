/*
 * Owns the single Box2D world and a separate stage whose actors live in world units, stepping the
 * world and acting and drawing the stage once per update. get creates the shared instance lazily,
 * and the constructor also registers itself as that instance. clear and the destroy methods remove
 * bodies from the world before actors are removed, and setWorldActors converts a pixel-laid-out
 * actor tree into world units by multiplying by WorldConfig.MPP.
 */
package extend.world.util;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import game.core.scene2d.GActor;
import game.core.scene2d.GParticle;
import editor.actor.GSpine;
import editor.object.ActorUtils;
import editor.object.GAlign;
import editor.object.GameObject;
import editor.object.GameObjectUtils;
import editor.object.StageObject;

import extend.world.WorldConfig;
import extend.world.box2d.BodyComponent;

import game.core.init.GStage;
import game.core.init.IStageUpdate;

public class WorldController implements IStageUpdate {
	
	private static WorldController instance;
	
	public World world;
	public Stage worldStage;
	
	private boolean pause = false;
	boolean drawInUpdate = true;
	public static WorldController get()
	{
		if(instance == null) instance = new WorldController();
		return instance;
	}
	
	public WorldController()
	{
		instance = this;
		// Gravity points down at 10 units per second squared, and bodies are allowed to sleep.
		world = new World(new Vector2(0, -10f), true);
		world.setContactListener(new WorldContact());
		// The stage reuses the main stage's batch instead of creating a second one.
		worldStage = new StageObject(new ExtendViewport(WorldConfig.WIDTH, WorldConfig.HEIGHT),GStage.get().getStage().getBatch());
		
		worldStage.getCamera().position.set(0, 0, 0);
	}
	
	public WorldController clear()
	{
		setPause(false);
		clearBodies();
		worldStage.clear();
		worldStage.getCamera().position.set(0, 0, 0);
		WorldDebug.get().active(false);

		drawInUpdate = true;
		return this;
	}

	public WorldController setPause(boolean pause) {
		this.pause = pause;
		return this;
	}
	
	public WorldController clearBodies()
	{
		// Bodies are copied out first so none is destroyed while the world's own body list is
		// being read.
		Array<Body> bodies = new Array<>();
		world.getBodies(bodies);
		for(Body body : bodies)
		{
			destroy(body);
		}
		worldStage.getRoot().clearListeners();
		return this;
	}
	
	public void destroy(GameObject gameObject)
	{
		destroy(gameObject,true);
	}
	
	public void destroy(GameObject gameObject,boolean removeActor)
	{
		Array<Body> bodies = new Array<>();
		// Bodies are collected during the traversal and destroyed only after it ends; any actor
		// whose lookup or component access throws is skipped.
		ActorUtils.traverseActor(gameObject.actor, actor -> {
			try {
				GameObject obj = GameObjectUtils.getGameObjectFromActor(actor);
				bodies.add(obj.getComponent(BodyComponent.class).body);
				obj.removeComponent(BodyComponent.class);
			} catch (Exception e) {
				// actors without a body component are skipped
			}
			
		});
		for(Body body : bodies)
		{
			destroy(body);
		}
		if(removeActor)
		{
			gameObject.actor.remove();
		}
	}

	public void destroy(Body body)
	{
		world.destroyBody(body);
	}
	
	public WorldController setDrawInUpdate(boolean yes)
	{
		drawInUpdate = yes;
		return this;
	}

	@Override
	public void update(float dt) {
		if(pause)
		{
			return;
		}
		// Fixed step of 1/60 s with 6 velocity and 2 position iterations whatever dt is, so
		// physics advances the same amount per call rather than per second.
		world.step(1 / 60f, 6, 2);
		worldStage.act(dt);
		if(drawInUpdate)
		worldStage.draw();
	}

	
	@Override
	public void dispose() {
		world.dispose();
		worldStage.dispose();
	}

	@Override
	public void resize(int width, int height) {
		worldStage.getViewport().update(width, height);
	}

	public void setWorldActors(Actor actor) {
		ActorUtils.traverseActor(actor,child->{
			// The child's centre in pixels, converted to world units; with MPP 0.01 a centre at
			// (200, 50) becomes (2, 0.5).
			Vector2 pos = new Vector2(child.getX(Align.center) * WorldConfig.MPP, child.getY(Align.center) * WorldConfig.MPP);
			
			if(child instanceof GParticle)
			{
				((GParticle) child).scale(WorldConfig.MPP);
			}
			else if(child instanceof GSpine.PooledSkeletonActor)
			{
				((GSpine.PooledSkeletonActor)child).getSkeleton().setScale(WorldConfig.MPP, WorldConfig.MPP);
			}
			else if(child instanceof Label)
			{
				// Labels are wrapped in a scaled group centred where the label was, at its
				// z-index, and the label keeps its size, centred at 0,0 inside it.
				Group group = GActor.group()
				.pos(pos.x, pos.y)
				.scl(WorldConfig.MPP)
				.get();
				child.getParent().addActorAt(child.getZIndex(), group);
				GActor.get(child)
				.parent(group)
				.pos(0, 0)
				.get();
				// Returning here leaves the label itself unscaled and unmoved; only its wrapper
				// group carries the conversion.
				return;
			}
			
			GameObject obj = GameObjectUtils.getGameObjectFromActor(child);
			
			// Actors driven by a body keep their size, while others get width and height scaled
			// about their alignment origin; zero-size actors are left alone.
			if(obj == null || obj.getComponent(BodyComponent.class) == null)
			{
				GAlign align = GAlign.getAlign(child);
				if(child.getWidth() > 0 || child.getHeight() > 0)
				{
					GActor.get(child).sclSize(WorldConfig.MPP).origin(align.align);
				}	
			}
				
			
			child.setPosition(pos.x, pos.y,Align.center);
			
		});
		
	}
	
	

}
