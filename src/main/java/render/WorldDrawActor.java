package render;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import extend.world.util.WorldController;

/**
 * Draws the world stage, with its own camera, at this point of the UI's drawing order.
 */
public class WorldDrawActor extends Actor {
    @Override
    public void draw(Batch batch, float parentAlpha) {
        Stage world = WorldController.get().worldStage;
        // The UI batch is ended before the world stage draws with its own camera.
        batch.end();
        world.getViewport().apply();
        world.draw();
        // Restores the UI viewport and projection before the batch resumes.
        getStage().getViewport().apply();
        batch.setProjectionMatrix(getStage().getCamera().combined);
        batch.begin();
    }
}
