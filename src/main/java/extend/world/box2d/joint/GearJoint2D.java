package extend.world.box2d.joint;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointDef;

import com.badlogic.gdx.physics.box2d.joints.GearJointDef;

public class GearJoint2D extends Joint2D
{
    public boolean collideConnected;
    public float ratio;

    @Override
    public JointDef getJointDef(Body bodyA, Body bodyB)
    {
        // No anchors or scale here; only the bodies, collision flag and ratio are set.
        GearJointDef def = new GearJointDef();
        def.bodyA = bodyA;
        def.bodyB = bodyB;
        def.collideConnected = collideConnected;
        // The ratio is passed through as entered.
        def.ratio = ratio;
        return def;
    }
}
