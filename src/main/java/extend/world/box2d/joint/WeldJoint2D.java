/*
 * Builds a library WeldJointDef from two anchors plus a spring frequency and damping when the
 * joint starts, and draws the anchor line in the editor.
 */
package extend.world.box2d.joint;

import extend.world.WorldConfig;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointDef;

import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;

public class WeldJoint2D extends Joint2D
{
	public Vector2 anchorA = new Vector2(), anchorB = new Vector2();
	public float
			frequencyHz,
			dampingRatio;

	@Override
	public JointDef getJointDef(Body bodyA, Body bodyB)
	{
		WeldJointDef def = new WeldJointDef();
		// There is no collideConnected field here, so the definition keeps its default for it.
		def.bodyA = bodyA;
		def.bodyB = bodyB;
		def.localAnchorA.set(new Vector2(anchorA).scl(WorldConfig.MPP));
		def.localAnchorB.set(new Vector2(anchorB).scl(WorldConfig.MPP));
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
