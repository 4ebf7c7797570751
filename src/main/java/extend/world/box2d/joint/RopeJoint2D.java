/*
 * Builds a library RopeJointDef from the two anchors and a maximum length when the joint starts,
 * and draws the anchor line in the editor.
 */
package extend.world.box2d.joint;

import extend.world.WorldConfig;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointDef;

import com.badlogic.gdx.physics.box2d.joints.RopeJointDef;

public class RopeJoint2D extends Joint2D
{
	public Vector2 anchorA = new Vector2(), anchorB = new Vector2();
	public float
			max_length;
	public boolean collideConnected;

	@Override
	public JointDef getJointDef(Body bodyA, Body bodyB)
	{
		RopeJointDef def = new RopeJointDef();
		def.bodyA = bodyA;
		def.bodyB = bodyB;
		def.localAnchorA.set(new Vector2(anchorA).scl(WorldConfig.MPP));
		def.localAnchorB.set(new Vector2(anchorB).scl(WorldConfig.MPP));
		// max_length goes through unscaled, while the anchors above are multiplied by
		// WorldConfig.MPP on copies.
		def.maxLength = max_length;
		def.collideConnected = collideConnected;
		return def;
	}

	@Override
	void drawJointOnEditor(ShapeRenderer renderer)
	{
		drawJoint(anchorA, anchorB, renderer);
	}
}
