/*
 * Builds a library MotorJointDef from the editor fields when the joint starts. It sets no anchors
 * and, with no drawJointOnEditor override, draws nothing in the editor.
 */
package extend.world.box2d.joint;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointDef;

import com.badlogic.gdx.physics.box2d.joints.MotorJointDef;

public class MotorJoint2D extends Joint2D
{
	public boolean collideConnected;
	public float maxForce, maxTorque, correctionFactor, angularOffset;

	@Override
	public JointDef getJointDef(Body bodyA, Body bodyB)
	{
		MotorJointDef def = new MotorJointDef();
		def.bodyA = bodyA;
		def.bodyB = bodyB;
		// angularOffset is passed as is, without the degree conversion that RevoluteJoint2D
		// applies.
		def.angularOffset = angularOffset;
		def.collideConnected = collideConnected;
		def.maxForce = maxForce;
		def.correctionFactor = correctionFactor;
		def.maxTorque = maxTorque;
		return def;
	}
}
