/*
 * Builds Box2D bodies, shapes and fixtures from the editor's collider and material components,
 * converting pixel sizes and offsets to world units with WorldConfig.MPP. Bodies are created in
 * the world owned by WorldController and positioned at the actor's centre by newBodyDef. A shape
 * is disposed as soon as its fixture exists, which Box2D allows because the fixture keeps its own
 * copy, so a shape from newBox, newChain or newCircle must go to exactly one fixture-creating
 * call.
 */
package extend.world.util;

import extend.world.WorldConfig;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import editor.object.GameObject;
import editor.object.GameObjectUtils;

import extend.world.box2d.BodyComponent;
import extend.world.box2d.BoxCollider2D;
import extend.world.box2d.ChainCollider2D;
import extend.world.box2d.CircleCollider2D;
import extend.world.box2d.PhysicMaterial;
import extend.world.box2d.PolygonCollider2D;

import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class WorldCreator {

    public static BodyComponent getBodyComponent(Actor target) {
        GameObject obj = GameObjectUtils.getGameObjectFromActor(target);
        return obj.getComponent(BodyComponent.class);
    }

    /**
     * Returns null instead of throwing when the fixture or its body cannot be read.
     */
    public static BodyComponent getObj(Fixture fixture) {
        try {
            return getObj(fixture.getBody());
        } catch (Exception e) {
            return null;
        }
    }

    public static BodyComponent getObj(Body body) {
        try {
            // User data that is not a BodyComponent makes the cast throw, which is caught and
            // reported as null.
            return (BodyComponent) body.getUserData();
        } catch (Exception e) {
            return null;
        }
    }


    public static Body newBody(BodyDef def, Shape shape, PhysicMaterial material) {
        Body body = newBody(def);
        FixtureDef fix = newFixtureDef(shape, material);
        body.createFixture(fix);
        // The fixture has copied the shape, so the native shape can be freed here.
        shape.dispose();
        return body;
    }

    public static BodyDef newBodyDef(BodyComponent bodyComp) {
        BodyDef def = new BodyDef();
        def.type = bodyComp.bodyType;
        // The position is the actor's centre in pixels times MPP, so the body origin lines up with
        // shape offsets measured from that centre.
        def.position.set(bodyComp.gameObject.actor.getX(Align.center) * WorldConfig.MPP, bodyComp.gameObject.actor.getY(Align.center) * WorldConfig.MPP);
        return def;
    }

    public static Shape newBox(BoxCollider2D col) {
        PolygonShape boxShape = new PolygonShape();
        Vector2 offset = new Vector2(col.offset).scl(WorldConfig.MPP);
        // setAsBox takes half extents, hence the division by 2: w = 100 with MPP 0.01 gives a half
        // width of 0.5.
        boxShape.setAsBox(col.w * WorldConfig.MPP / 2, col.h * WorldConfig.MPP / 2, new Vector2(0, 0).add(offset), 0);
        return boxShape;
    }

    public static Shape newChain(ChainCollider2D col) {
        ChainShape chain = new ChainShape();
        Vector2[] points = col.dots.toArray(Vector2.class);
        Vector2 offset = new Vector2(col.offset).scl(WorldConfig.MPP);
        // toArray holds the collider's own vectors, so each point is scaled in a copy.
        for (int i = 0; i < points.length; i++) {
            points[i] = new Vector2(points[i]).scl(WorldConfig.MPP).add(offset);
        }
        chain.createChain(points);
        return chain;
    }

    public static Shape newCircle(CircleCollider2D col) {
        CircleShape circleShape = new CircleShape();
        Vector2 offset = new Vector2(col.offset).scl(WorldConfig.MPP);
        circleShape.setRadius(col.radius * WorldConfig.MPP);
        circleShape.setPosition(offset);
        return circleShape;
    }


    public static FixtureDef newFixtureDef(Shape shape, PhysicMaterial material) {
        // Without a material, the fixture keeps FixtureDef's defaults for density, friction,
        // restitution and sensor.
        if (material == null) {
            FixtureDef fix = new FixtureDef();
            fix.shape = shape;
            return fix;
        } else {
            return newFixtureDef(shape, material.density, material.friction, material.restitution, material.sensor);
        }
    }

    public static FixtureDef newFixtureDef(Shape shape, float density, float friction, float restitution, boolean isSensor) {
        FixtureDef fix = new FixtureDef();
        fix.shape = shape;
        fix.density = density;
        fix.friction = friction;
        fix.restitution = restitution;
        fix.isSensor = isSensor;
        return fix;
    }

    public static Body newBody(BodyDef bodyDef) {
        return WorldController.get().world.createBody(bodyDef);
    }

    public static void setBits(Body body, short category, short mask) {
        for (Fixture fixture : body.getFixtureList()) {
            // A new Filter replaces the whole filter, so any group index set earlier on the
            // fixture is reset.
            Filter filter = new Filter();
            filter.categoryBits = category;
            filter.maskBits = mask;
            fixture.setFilterData(filter);
        }
    }

    public static void setFixture(Body body, Shape shape, PhysicMaterial material) {
        FixtureDef fix = newFixtureDef(shape, material);
        body.createFixture(fix);
        shape.dispose();
        // Damping is a body property, so it is set here and not in the fixture definition, and
        // each call overwrites the previous values.
        if(material != null)
        {
            body.setAngularDamping(material.angularDamping);
            body.setLinearDamping(material.linearDamping);
        }
    }

    public static Body setPolygonShape(Body body, PolygonCollider2D col) {
        Vector2 offset = new Vector2(col.offset).scl(WorldConfig.MPP);
        // Each vertex list becomes its own polygon fixture using the collider's material; unlike
        // setFixture, no damping is set.
        for (Array<Vector2> vs : col.verticles) {
            PolygonShape shape = new PolygonShape();
            Vector2[] vertices = vs.toArray(Vector2.class);
            for (int i = 0; i < vertices.length; i++) {
                vertices[i] = new Vector2(vertices[i]).scl(WorldConfig.MPP).add(offset);
            }
            shape.set(vertices);
            FixtureDef fix = newFixtureDef(shape, col.material);
            body.createFixture(fix);
            shape.dispose();
        }

        return body;
    }

}
