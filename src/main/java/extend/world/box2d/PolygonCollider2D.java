/*
 * Polygon collider whose outlines are kept as lists of points centred on the actor. The editor
 * panel is an Auto Trace button that runs Tracer on the actor's image and stores the result. The
 * editor overlay draws the outlines in red, and setShape hands the component to WorldCreator to
 * build the shape.
 */
package extend.world.box2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.FloatArray;

import game.core.scene2d.GActor;
import game.core.util.GUI;

import extend.world.maths.Tracer;
import extend.world.util.WorldCreator;

import game.core.init.GStage;

public class PolygonCollider2D extends Collider2D {

    transient Group
        btTrace;

    /**
     * Each inner array is one outline in local coordinates, whose origin is the actor's centre
     * after tracing.
     */
    public Array<Array<Vector2>>
        verticles   = new Array<>();

    @Override
    public Actor getEditorActor(Runnable runnable) {
        // Built once and reused, so later requests for the panel return the same button.
        if(btTrace == null) {
            btTrace = GActor.group()
                .size(300,50)
                .effBtn()
                .addListener(() -> {
                    // Only an Image actor is traced, and its drawable is cast to
                    // TextureRegionDrawable to get the region.
                    if (actor instanceof Image) {
                        Image img = (Image) actor;

                        TextureRegion tr = ((TextureRegionDrawable) img.getDrawable()).getRegion();

                        Array<Array<Vector2>> verts = Tracer.getVertices(tr);
                        // Keeps the old outlines unless the trace returned at least one non-empty
                        // outline.
                        if (verts != null && verts.size > 0 && verts.get(0).size > 0) {
                            verticles = verts;

                            for(Array<Vector2> vs : verticles) {
                                for(Vector2 v2 : vs) {
                                    // Shifts the traced points by half the actor's size so they
                                    // are relative to its centre: with a 100 by 60 actor, (10, 20)
                                    // becomes (-40, -10).
                                    v2.add(
                                        -actor.getWidth() * 0.5f,
                                        -actor.getHeight() * 0.5f
                                    );
                                }
                            }
                        }
                    }
                })
                .get();

            GActor.img(GUI.getDefaultRegion())
                .size(btTrace.getWidth(), btTrace.getHeight())
                .pos(0,0, Align.left | Align.bottom)
                .parent(btTrace);

            GActor.label("Auto Trace").parent(btTrace)
                .pos(btTrace.getWidth() / 2f, btTrace.getHeight() / 2f, Align.center)
                .color(Color.BLACK)
                .get();
        }

        return btTrace;
    }

    @Override
    public void onEditorDraw(Batch batch) {
        // With no outlines nothing is drawn, and the batch is left running.
        if(verticles.size == 0)
            return;

        super.onEditorDraw(batch);

        GStage gs                   = GStage.get();
        ShapeRenderer shapeRenderer = gs.shapeRenderer;
        Color cl                    = new Color(shapeRenderer.getColor());
        shapeRenderer.setColor(Color.RED);
        batch.end();

        shapeRenderer.setAutoShapeType(true);
        shapeRenderer.begin();

        shapeRenderer.set(ShapeRenderer.ShapeType.Line);
        shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());
        shapeRenderer.setTransformMatrix(batch.getTransformMatrix());
        Polygon polygon         = new Polygon();

        FloatArray fa   = new FloatArray();

        // Each consecutive pair is added as two points, so an outline A, B, C becomes A, B, B, C.
        for(Array<Vector2> outer : verticles) {
            for(int x = 0; x < outer.size - 1; x+= 1) {
                fa.add(outer.get(x).x);
                fa.add(outer.get(x).y);
                fa.add(outer.get(x+1).x);
                fa.add(outer.get(x+1).y);
            }
        }

        Vector2 aPos                = GUI.actorStagePos(actor);

        polygon.setVertices(fa.toArray());
        polygon.setPosition(aPos.x, aPos.y);

        // Polygon rotates about its origin, (0, 0) by default, which after tracing is the actor's
        // centre, so the outline turns with the actor.
        polygon.rotate(actor.getRotation());

        shapeRenderer.polygon(polygon.getTransformedVertices());
        shapeRenderer.end();
        shapeRenderer.setColor(cl);

        batch.begin();
    }

    @Override
    public void setShape(Body body) {
        WorldCreator.setPolygonShape(body, this);
    }
}
