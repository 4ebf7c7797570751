/*
 * Links a scene actor to a Box2D body. start() creates the body from this component's settings,
 * lets every Collider2D on the same game object attach its fixture, then tags the body and each
 * fixture with this component as user data. After that the body drives the actor, since update()
 * and every position or rotation setter copy the body's position and angle back to it. Positions
 * are in physics meters, which is why the actor is scaled by MPP.
 */
package extend.world.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.utils.Align;

import game.core.scene2d.GActor;
import editor.object.component.Component;

import extend.world.WorldConfig;
import extend.world.util.MyContactListener;
import extend.world.util.WorldCreator;

import game.core.util.Util;

public class BodyComponent extends Component {

    /**
     * Null until start() runs; every accessor below dereferences it, so they must be called only
     * after start.
     */
    transient public Body body          = null;

    transient public MyContactListener
        contactListener;

    public BodyDef.BodyType bodyType    = BodyDef.BodyType.StaticBody;

    public float gravityScale           = 1;

    public boolean
        fixedRotation                   = false,
        bullet                          = false;

    /**
     * Subtracted from the body position when placing the actor's centre.
     */
    public Vector2 offset               = new Vector2();

    private boolean started             = false;

    public BodyComponent angularVelocity(float w) {
        body.setAngularVelocity(w);
        return this;
    }

    public float getAngleDeg () {
        return body.getAngle() * MathUtils.radiansToDegrees;
    }

    public float getAngleRad () {
        return body.getAngle();
    }

    public Vector2 getPos() {
        return body.getPosition();
    }

    public float getX() {
        return body.getPosition().x;
    }

    public float getY() {
        return body.getPosition().y;
    }

    public BodyComponent gravityScl(float gls) {
        body.setGravityScale(gls);

        return this;
    }

    /**
     * The last argument, true, wakes the body so that a sleeping body responds to the impulse.
     */
    public BodyComponent impulse(Vector2 impulse, Vector2 pos) {
        body.applyLinearImpulse(impulse, pos, true);
        return this;
    }

    public BodyComponent impulseCenter(Vector2 impulse) {
        body.applyLinearImpulse(impulse, body.getWorldCenter(), true);
        return this;
    }

    /**
     * Moves the body without changing its angle and syncs the actor at once instead of waiting for
     * update().
     */
    public BodyComponent pos(float x, float y) {
        body.setTransform(x, y, body.getAngle());
        updateGameObject();
        return this;
    }

    public BodyComponent pos(Vector2 pos) {
        return pos(pos.x, pos.y);
    }

    public BodyComponent posX(float x) {
        body.setTransform(x, body.getPosition().y, body.getAngle());
        updateGameObject();
        return this;
    }

    public BodyComponent posY(float y) {
        body.setTransform(body.getPosition().x, y, body.getAngle());
        updateGameObject();
        return this;
    }

    public BodyComponent resetVelocity() {
        body.setLinearVelocity(0,0);
        body.setAngularVelocity(0);
        return this;
    }

    // degree rotation
    public BodyComponent rotateDeg(float deg) {
        return rotateRad(deg * MathUtils.degreesToRadians);
    }

    // radian rotation
    public BodyComponent rotateRad(float rad) {
        // Replaces the angle rather than adding to it: rotateDeg(90) sets the body to about 1.5708
        // rad, whatever it was before.
        Vector2 pos         = body.getPosition();
        body.setTransform(
            pos.x,
            pos.y,
            rad
        );

        updateGameObject();
        return this;
    }

    public BodyComponent setTransform(float x, float y, float rad) {
        body.setTransform(x,y,rad);
        updateGameObject();

        return this;
    }

    @Override
    public void start() {
        super.start();

        BodyDef bd      = WorldCreator.newBodyDef(this);
        body            = WorldCreator.newBody(bd);
        body.setGravityScale(gravityScale);
        body.setFixedRotation(fixedRotation);
        body.setBullet(bullet);
        body.setUserData(this);

        // Actor scaling happens only once, so a restart doesn't shrink it by MPP again.
        if(!started) {
            GActor.get(actor)
                .origin(Align.center)
                .sclSize(WorldConfig.MPP)
                .origin(Align.center);

            started     = true;
        }

        // Colliders run after the body exists because they attach fixtures to it; each one also
        // sets the body angle from its own actor's rotation.
        Util.foreach(gameObject.components, component -> {
            if(Collider2D.class.isAssignableFrom(component.getClass())) {
                ((Collider2D) component).setShapeAndRotation(body);
            }
        });

        // Runs after the colliders so that the fixtures they just created also get this component
        // as user data.
        for(Fixture fixture : body.getFixtureList()) {
            fixture.setUserData(this);
        }

        updateGameObject();
    }

    @Override
    public void update(float delta) {
        super.update(delta);

        updateGameObject();
    }

    /**
     * Example: a body at (3, 2) with offset (0.5, 0) centres the actor at (2.5, 2); an angle of
     * PI/2 rad becomes 90 degrees.
     */
    void updateGameObject() {
        actor.setPosition(body.getPosition().x - offset.x, body.getPosition().y - offset.y, Align.center);
        actor.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
    }

    public BodyComponent velocity(float x, float y) {
        body.setLinearVelocity(x,y);
        return this;
    }

    public Vector2 velocity() {
        return body.getLinearVelocity();
    }
}
