package extend.world.box2d.joint;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.JointEdge;

import com.badlogic.gdx.physics.box2d.joints.GearJointDef;

public class GearJoint2D extends Joint2D
{
    public boolean collideConnected;
    public float ratio;

    @Override
    public JointDef getJointDef(Body bodyA, Body bodyB)
    {
        // No anchors or scale here; the gear links the revolute or prismatic joint that already
        // holds each body, so those must start before it.
        GearJointDef def = new GearJointDef();
        def.bodyA = bodyA;
        def.bodyB = bodyB;
        def.joint1 = getGearedJoint(bodyA);
        def.joint2 = getGearedJoint(bodyB);
        def.collideConnected = collideConnected;
        // The ratio is passed through as entered.
        def.ratio = ratio;
        return def;
    }

    static Joint getGearedJoint(Body body)
    {
        for (JointEdge edge : body.getJointList()) {
            JointDef.JointType type = edge.joint.getType();
            if (type == JointDef.JointType.RevoluteJoint || type == JointDef.JointType.PrismaticJoint) return edge.joint;
        }
        return null;
    }
}
