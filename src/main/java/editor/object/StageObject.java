/*
 * A Stage whose act also updates GameObjects, after the actors' own actions, so components see
 * this frame's action results. Objects that have not started yet are skipped.
 */
package editor.object;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * A Stage that also updates the started GameObjects on it each frame.
 */
public class StageObject extends Stage {
    public StageObject(Viewport viewport, Batch batch) {
        super(viewport, batch);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        ActorUtils.traverseActor(getRoot(), actor -> {
            GameObject gameObject = GameObjectUtils.getGameObjectFromActor(actor);
            if (gameObject != null && gameObject.started) gameObject.update(delta);
        });
    }
}
