/*
 * Owns the scene2d stage and batch and drives each frame: the stage acts on scaled time, every
 * registered IStageUpdate gets the raw delta, then the stage draws. init must run before any other
 * call, since it creates the stage and batch.
 */
package game.core.init;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import editor.object.StageObject;

import extend.world.util.WorldController;
import extend.world.util.WorldDebug;

public class GStage {

	
	public static ShapeRenderer shapeRenderer=new ShapeRenderer();
	Stage stage;
	Batch batch;
	
	public float stageW,stageH,halfStageW, halfStageH;
	private static GStage instance;
	public static GStage get() {
		return instance;
	}
	
	private float timeScl = 1;

	public GStage() {
		super();
		instance = this;
	}


	/**
	 * Updated, resized and disposed in insertion order; init adds WorldController, then
	 * WorldDebug.
	 */
	public Array<IStageUpdate> updates = new Array<IStageUpdate>();
	
	public void dispose() {
		stage.dispose();
		batch.dispose();
		for (IStageUpdate u : updates)
			u.dispose();
	}

	
	public Stage getStage() {
		return stage;
	}
	
	public void init() {
		batch = new PolygonSpriteBatch();
		stage = new StageObject(new ExtendViewport(Config.WIDTH, Config.HEIGHT), batch);
		// Placing the camera at the origin puts world point 0,0 at the screen centre.
		stage.getCamera().position.set(0,0,0);
		// Sizes are read once here, before any resize, from the viewport's world size.
		stageW = stage.getWidth();
		stageH = stage.getHeight();
		halfStageW = stageW / 2;
		halfStageH = stageH / 2;

		stage.getRoot().setTransform(false);
		updates.add(WorldController.get());
		updates.add(WorldDebug.get());

	}
	
	
	public void resize(int width, int height) {
		// Listeners see the new size before the viewport updates.
		for (IStageUpdate us : updates)
			us.resize(width, height);
		
		stage.getViewport().update(width, height);
	}

	
	public void update(float delta) {
		// Only the stage's actions use timeScl; listeners get the unscaled delta.
		stage.act(delta * timeScl);
		for (IStageUpdate us : updates)
			us.update(delta);
		
		stage.draw();	
		
		
	}

}
