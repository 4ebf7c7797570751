/*
 * Builds a library WheelJointDef from one anchor and an axis, then sets the motor speed on the
 * created joint.
 */
package extend.world.box2d.joint;

import extend.world.WorldConfig;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.joints.WheelJoint;

import com.badlogic.gdx.physics.box2d.joints.WheelJointDef;

public class WheelJoint2D extends Joint2D
{
	public Vector2
		anchor = new Vector2(),
		axis = new Vector2();
	public float motorSpeed = 1;

	@Override
	public Joint createJoint(JointDef def)
	{
		Joint j = super.createJoint(def);
		((WheelJoint)j).setMotorSpeed(motorSpeed);
		return j;
	}

	@Override
	public JointDef getJointDef(Body bodyA, Body bodyB)
	{
		WheelJointDef def = new WheelJointDef();

		// These fixed values are written before def.initialize is called.
		def.maxMotorTorque = 1;
		def.motorSpeed = 0;
		def.dampingRatio = 1;

		// initialize derives both local anchors and the local axis from the bodies' current
		// positions. The anchor is scaled, but the axis, which is a direction, is not.
		def.initialize(bodyA, bodyB, new Vector2(anchor).scl(WorldConfig.MPP), axis);

		return def;
	}

}
