/*
 * Lazily creates one extra stage that stretches a Config.WIDTH by Config.HEIGHT view over the
 * window and shares the main stage's batch. It adds itself to GStage's update list on the next
 * frame, and each update acts and then draws it.
 */
package extend.relax.ui;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import game.core.init.Config;
import game.core.init.GStage;
import game.core.init.IStageUpdate;

import com.badlogic.gdx.Gdx;

public class StretchStage extends Stage implements IStageUpdate {
    private static StretchStage instance;

    public StretchStage() {
        super(new StretchViewport(Config.WIDTH, Config.HEIGHT), GStage.get().getStage().getBatch());
        // Placing the camera at the origin puts (0, 0) in the middle of the view, so visible x
        // runs from -WIDTH/2 to WIDTH/2.
        getCamera().position.set(0f, 0f, 0f);
        Gdx.app.postRunnable(() -> {
            GStage.get().updates.add(this);
        });
    }

    public static StretchStage get() {
        if (instance == null)
            instance = new StretchStage();
        return instance;
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    @Override
    public void resize(int width, int height) {
        getViewport().update(width, height);
    }

    @Override
    public void update(float dt) {
        super.act(dt);
        super.draw();
    }
}
