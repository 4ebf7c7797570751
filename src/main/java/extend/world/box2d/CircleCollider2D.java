/*
 * Circle collider whose radius defaults to 1. The editor panel can set the radius from the actor's
 * width, the overlay draws the circle in red at the actor's stage position plus offset, and
 * setShape builds the circle fixture through WorldCreator.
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

public class CircleCollider2D extends Collider2D {

    public float radius = 1;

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
                // Half the width becomes the radius, so an actor 3 wide gives a radius of 1.5; the
                // height is ignored.
                radius      = actor.getWidth() * 0.5f;
            })
            .get();

        return group;
    }

    @Override
    public void onEditorDraw(Batch batch) {
        super.onEditorDraw(batch);

        GStage gs                   = GStage.get();
        ShapeRenderer shapeRenderer = gs.shapeRenderer;
        Color cl                    = new Color(shapeRenderer.getColor());
        shapeRenderer.setColor(Color.RED);
        // Switches from the batch to the shape renderer, saving the current colour to put back
        // afterwards; the batch restarts at the end.
        batch.end();

        shapeRenderer.setAutoShapeType(true);
        shapeRenderer.begin();

        Vector2 aPos                = new Vector2();

        // update global position
        aPos.set(GUI.actorStagePos(gameObject.actor));
        aPos.add(offset);

        shapeRenderer.set(ShapeRenderer.ShapeType.Line);
        shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());
        shapeRenderer.setTransformMatrix(batch.getTransformMatrix());
        // Drawn with the same projection and transform as the batch, so the outline lines up with
        // what the batch draws.
        shapeRenderer.circle(
            aPos.x,
            aPos.y,
            radius
        );
        shapeRenderer.setColor(cl);
        shapeRenderer.end();
        batch.begin();
    }

    @Override
    public void setShape(Body body) {
        WorldCreator.setFixture(body, WorldCreator.newCircle(this), this.material);
    }
}
