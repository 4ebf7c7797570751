/*
 * Builds a library PulleyJointDef from four anchor points, two lengths and a ratio when the joint
 * starts. It has no editor drawing.
 */
package extend.world.box2d.joint;

import extend.world.WorldConfig;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointDef;

import com.badlogic.gdx.physics.box2d.joints.PulleyJointDef;

public class PulleyJoint2D extends Joint2D
{
    /**
     * The defaults put the ground anchors one unit up on either side and the body anchors one unit
     * to either side. This gives a symmetric pulley before any editing.
     */
    public Vector2
            groundAnchorA = new Vector2(-1, 1),
            groundAnchorB = new Vector2(1, 1),
            localAnchorA = new Vector2(-1, 0),
            localAnchorB = new Vector2(1, 0);
    public float
            lengthA = 0,
            lengthB = 0,
            ratio = 1;

    @Override
    public JointDef getJointDef(Body bodyA, Body bodyB)
    {
        PulleyJointDef def = new PulleyJointDef();
        def.bodyA = bodyA;
        def.bodyB = bodyB;
        def.groundAnchorA.set(new Vector2(this.groundAnchorA).scl(WorldConfig.MPP));
        def.groundAnchorB.set(new Vector2(this.groundAnchorB).scl(WorldConfig.MPP));
        def.localAnchorA.set(new Vector2(this.localAnchorA).scl(WorldConfig.MPP));
        def.localAnchorB.set(new Vector2(this.localAnchorB).scl(WorldConfig.MPP));
        // The lengths are not multiplied by WorldConfig.MPP, unlike the four points above.
        def.lengthA = lengthA;
        def.lengthB = lengthB;
        def.ratio = ratio;
        return def;
    }
}
