/*
 * Chain collider defined by a list of points relative to the actor. The editor overlay draws them
 * as an open red polyline, and setShape builds the chain fixture through WorldCreator.
 */
package extend.world.box2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;

import game.core.util.GUI;

import extend.world.util.WorldCreator;

import game.core.init.GStage;

public class ChainCollider2D extends Collider2D {

    public Array<Vector2>
        dots        = new Array<>();

    @Override
    public void onEditorDraw(Batch batch) {
        super.onEditorDraw(batch);

        Vector2 wPos            = GUI.actorStagePos(gameObject.actor);

        GStage gs               = GStage.get();
        ShapeRenderer sd        = gs.shapeRenderer;
        Color cl                = new Color(sd.getColor());
        sd.setColor(Color.RED);
        // Ends the batch so the shape renderer can draw, and resumes it afterwards.
        batch.end();

        sd.setAutoShapeType(true);
        sd.begin();

        sd.set(ShapeRenderer.ShapeType.Line);
        sd.setProjectionMatrix(batch.getProjectionMatrix());
        sd.setTransformMatrix(batch.getTransformMatrix());
        // Draws one segment per consecutive pair, with no closing edge: dots (0,0), (1,0), (1,1)
        // give two segments, and fewer than two dots draw nothing. Each point is shifted by the
        // actor's stage position plus offset.
        for(int i = 0; i < dots.size - 1; i++) {
            sd.line(
                dots.get(i).x + wPos.x + offset.x,
                dots.get(i).y + wPos.y + offset.y,
                dots.get(i + 1).x + wPos.x + offset.x,
                dots.get(i + 1).y + wPos.y + offset.y
            );
        }
        sd.end();

        // Restores the colour, as the other colliders do.
        sd.setColor(cl);
        batch.begin();
    }

    @Override
    public void setShape(Body body) {
        WorldCreator.setFixture(body, WorldCreator.newChain(this), this.material);
    }
}
