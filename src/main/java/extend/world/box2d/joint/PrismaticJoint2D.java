/*
 * Builds a library PrismaticJointDef from the editor fields when the joint starts. It draws
 * nothing in the editor, as it has no drawJointOnEditor override.
 */
package extend.world.box2d.joint;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointDef;

import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;

public class PrismaticJoint2D extends Joint2D
{
    public boolean collideConnected;
    public float
            lowerTranslation,
            upperTranslation,
            motorSpeed,
            maxMotorForce;
    public boolean
            enableMotor,
            enableLimit;

    @Override
    public JointDef getJointDef(Body bodyA, Body bodyB)
    {
        // Only bodies, collision flag, limits and motor settings are set.
        PrismaticJointDef def = new PrismaticJointDef();
        def.bodyA = bodyA;
        def.bodyB = bodyB;
        def.collideConnected = collideConnected;
        // The translation limits go through unscaled, unlike the MPP-scaled anchors of other
        // joints. They take effect only when enableLimit is true.
        def.lowerTranslation = lowerTranslation;
        def.upperTranslation = upperTranslation;
        def.enableLimit = enableLimit;
        def.enableMotor = enableMotor;
        def.maxMotorForce = maxMotorForce;
        def.motorSpeed = motorSpeed;
        return def;
    }
}
