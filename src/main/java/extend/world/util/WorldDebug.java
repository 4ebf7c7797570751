/*
 * Optional overlay that draws the Box2D world's shapes with the world stage's camera matrix, so
 * the outlines line up with the world actors; it renders only after active(true) and only when
 * update is called.
 */
package extend.world.util;

import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;

import game.core.init.IStageUpdate;

public class WorldDebug implements IStageUpdate
{
	
	private static WorldDebug instance;
	
	Box2DDebugRenderer debugRenderer;
	
	private boolean active;
	
	public static WorldDebug get()
	{
		if(instance == null) instance = new WorldDebug();
		return instance;
	}

	public WorldDebug()
	{
		super();
		debugRenderer = new Box2DDebugRenderer();
		active = false;
		
	}
	
	public WorldDebug active(boolean active)
	{
		this.active = active;
		return this;
	}
	
	public boolean isActive()
	{
		return active;
	}

	@Override
	public void update(float dt) {
		if(!active) return;
		debugRenderer.render(WorldController.get().world, WorldController.get().worldStage.getCamera().combined);
	}

	@Override
	public void dispose() {
		debugRenderer.dispose();
	}

	@Override
	public void resize(int width, int height) {
	
	}
}
