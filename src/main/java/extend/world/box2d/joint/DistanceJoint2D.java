/*
 * Turns the editor's distance-joint settings into a library DistanceJointDef when the base class
 * starts the joint. It also draws a line between the two anchors in the editor.
 */
package extend.world.box2d.joint;

import extend.world.WorldConfig;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointDef;

import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;

public class DistanceJoint2D extends Joint2D
{
    public Vector2 anchorA = new Vector2(), anchorB = new Vector2();
    public boolean collideConnected;
    public float frequencyHz, dampingRatio, length;

    @Override
    public JointDef getJointDef(Body bodyA, Body bodyB)
    {
        DistanceJointDef def = new DistanceJointDef();
        def.bodyA = bodyA;
        def.bodyB = bodyB;
        // Only a copy is scaled, because scl works in place. Scaling the field itself would change
        // anchorA, which drawJoint still needs in editor units.
        def.localAnchorA.set(new Vector2(anchorA).scl(WorldConfig.MPP));
        def.localAnchorB.set(new Vector2(anchorB).scl(WorldConfig.MPP));
        def.collideConnected = collideConnected;
        // length is passed without the WorldConfig.MPP scaling that the anchors get.
        def.length = length;
        def.dampingRatio = dampingRatio;
        def.frequencyHz = frequencyHz;
        return def;
    }

    @Override
    void drawJointOnEditor(ShapeRenderer renderer)
    {
        drawJoint(anchorA, anchorB, renderer);
    }
}
