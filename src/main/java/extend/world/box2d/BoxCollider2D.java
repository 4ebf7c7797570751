/*
 * Box-shaped collider: the editor panel can copy the actor's size into w and h, the editor overlay
 * draws that box in red around the actor, and setShape asks WorldCreator for a box fixture with
 * the shared material.
 */
package extend.world.box2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

import game.core.util.GUI;

import extend.world.util.WorldCreator;

import game.core.init.GStage;
import game.core.scene2d.GActor;

public class BoxCollider2D extends Collider2D {

    public float w, h;

    @Override
    public Actor getEditorActor(Runnable runnable) {
        Group group     = GActor.group().get();
        group.setSize(200,50);

        GActor.img(GUI.getDefaultRegion()).parent(group)
            .size(group.getWidth(), group.getHeight())
            .pos(0,0, Align.left | Align.bottom);

        GActor.label("Size").parent(group).posByParent(0,0)
            .color(Color.BLACK)
            .addListener(() -> {
                // Takes the owning actor's current width and height, so the box matches the
                // actor's size at the moment the label's listener fires.
                w      = actor.getWidth();
                h      = actor.getHeight();
            })
            .get();

        return group;
    }

    @Override
    public void onEditorDraw(Batch batch) {
        super.onEditorDraw(batch);

        GStage gs                   = GStage.get();
        ShapeRenderer sd            = gs.shapeRenderer;
        Color cl                    = new Color(sd.getColor());
        sd.setColor(Color.RED);
        // The batch is ended before the shape renderer begins and is resumed at the end, because
        // the two cannot draw at the same time.
        batch.end();

        sd.setAutoShapeType(true);
        sd.begin();

        Vector2 aPos                = new Vector2();

        // update global position
        aPos.set(GUI.actorStagePos(gameObject.actor));
        aPos.add(offset);

        sd.set(ShapeRenderer.ShapeType.Line);
        sd.setProjectionMatrix(batch.getProjectionMatrix());
        sd.setTransformMatrix(batch.getTransformMatrix());
        // The corner is the centre minus half the size, and the pivot sits w/2, h/2 from it, so
        // the box turns about its centre: w = 2, h = 1 and centre (5, 3) give corner (4, 2.5).
        sd.rect(
            aPos.x - w/2,
            aPos.y - h/2,
            w/2,
            h/2,
            w,
            h,
            1,
            1,
            actor.getRotation()
        );
        sd.end();
        sd.setColor(cl);
        batch.begin();
    }

    @Override
    public void setShape(Body body) {
        WorldCreator.setFixture(body, WorldCreator.newBox(this), this.material);
    }
}
