/*
 * Builds a library FrictionJointDef from the editor fields when the joint starts, and draws its
 * anchor line in the editor like the other anchored joints.
 */
package extend.world.box2d.joint;

import extend.world.WorldConfig;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointDef;

import com.badlogic.gdx.physics.box2d.joints.FrictionJointDef;

public class FrictionJoint2D extends Joint2D
{
	public Vector2 anchorA = new Vector2(), anchorB = new Vector2();
	public boolean collideConnected;
	public float maxForce, maxTorque;

	@Override
	public JointDef getJointDef(Body bodyA, Body bodyB)
	{
		FrictionJointDef def = new FrictionJointDef();
		def.bodyA = bodyA;
		def.bodyB = bodyB;
		// Anchors are multiplied by WorldConfig.MPP on a copy, so the stored editor-unit values
		// used for drawing stay unchanged.
		def.localAnchorA.set(new Vector2(anchorA).scl(WorldConfig.MPP));
		def.localAnchorB.set(new Vector2(anchorB).scl(WorldConfig.MPP));
		def.collideConnected = collideConnected;
		def.maxForce = maxForce;
		def.maxTorque = maxTorque;
		return def;
	}

	@Override
	void drawJointOnEditor(ShapeRenderer renderer)
	{
		drawJoint(anchorA, anchorB, renderer);
	}
}
