package extend.world.box2d.joint;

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
		// Anchors scale at 1/80, but max_length is passed unscaled, so enter it in world units.
		float s0125 = 1/80f;
		RopeJointDef def = new RopeJointDef();
		def.bodyA = bodyA;
		def.bodyB = bodyB;
		// Copy before scaling to leave the editor anchors untouched.
		def.localAnchorA.set(new Vector2(anchorA).scl(s0125));
		def.localAnchorB.set(new Vector2(anchorB).scl(s0125));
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
