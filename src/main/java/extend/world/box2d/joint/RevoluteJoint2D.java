/*
 * Builds a library RevoluteJointDef with anchors, angle limits and motor settings when the joint
 * starts. It also draws the anchor line in the editor.
 */
package extend.world.box2d.joint;

import extend.world.WorldConfig;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointDef;

import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

public class RevoluteJoint2D extends Joint2D
{
	public Vector2 anchorA = new Vector2(), anchorB = new Vector2();
	public boolean collideConnected;
	public float
		lowerAngle,
		upperAngle,
		motorSpeed,
		maxMotorTorque;
	public boolean
		enableMotor,
		enableLimit;

	@Override
	public JointDef getJointDef(Body bodyA, Body bodyB)
	{
		RevoluteJointDef def = new RevoluteJointDef();
		def.bodyA = bodyA;
		def.bodyB = bodyB;
		// Each anchor is copied before scaling, so the editor-unit field used by drawJoint is not
		// changed.
		def.localAnchorA.set(new Vector2(anchorA).scl(WorldConfig.MPP));
		def.localAnchorB.set(new Vector2(anchorB).scl(WorldConfig.MPP));
		def.collideConnected = collideConnected;
		// degrees to radians
		def.lowerAngle = lowerAngle * MathUtils.degreesToRadians;
		def.upperAngle = upperAngle * MathUtils.degreesToRadians;
		def.enableLimit = enableLimit;
		def.enableMotor = enableMotor;
		def.maxMotorTorque = maxMotorTorque;
		def.motorSpeed = motorSpeed;
		return def;
	}

	@Override
	void drawJointOnEditor(ShapeRenderer renderer)
	{
		drawJoint(anchorA, anchorB, renderer);
	}
}
