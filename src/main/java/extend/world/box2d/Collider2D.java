/*
 * Base for collider components. BodyComponent.start calls setShapeAndRotation on each one, which
 * first lets the subclass add its fixture and then sets the body angle from the actor's rotation
 * while keeping the body's position.
 */
package extend.world.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import editor.object.component.Component;

public abstract class Collider2D extends Component {

    public Vector2 offset       = new Vector2();

    public PhysicMaterial
        material;

    public void setBodyRotation(Body body) {
        Vector2 pos         = body.getPosition();
        body.setTransform(
            pos.x,
            pos.y,
            actor.getRotation() * MathUtils.degreesToRadians
        );
    }

    public abstract void setShape(Body body);

    public void setShapeAndRotation(Body body) {
        setShape(body);
        setBodyRotation(body);
    }


}
