package editor.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A plain scene actor whose drawing, if any, is handed to cbDraw.
 */
public class GCustomDrawActor extends Actor {
    public DrawCallback cbDraw;

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Without cbDraw nothing is drawn, yet the actor still acts, sizes and takes hits.
        if (cbDraw != null) cbDraw.draw(batch, parentAlpha);
    }

    public interface DrawCallback {
        void draw(Batch batch, float parentAlpha);
    }
}
