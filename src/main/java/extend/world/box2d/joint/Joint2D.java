/*
 * Base for the editor joint components. Each subclass supplies a joint definition and, if it wants
 * one, an editor drawing. start builds the joint in the shared world from the two referenced
 * bodies. onEditorDraw pauses the sprite batch and draws a green line through drawJointOnEditor.
 */
package extend.world.box2d.joint;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;

import editor.actor.ReferenceObject;
import editor.object.GameObject;
import editor.object.component.Component;
import game.core.util.GUI;

import extend.world.box2d.BodyComponent;
import extend.world.util.WorldController;

import game.core.init.GStage;

public abstract class Joint2D extends Component
{
	/**
	 * Both references must point at objects whose body already exists when start runs, since start
	 * reads bodyA.object.body directly.
	 */
	public ReferenceObject<BodyComponent> bodyA = new ReferenceObject<>(), bodyB = new ReferenceObject<>();

	public Joint createJoint(JointDef def)
	{
		return WorldController.get().world.createJoint(def);
	}

	void drawJoint(Vector2 pa, Vector2 pb, ShapeRenderer renderer)
	{
		if (bodyA == null ||
				bodyB == null) return;
		GameObject oa = bodyA.getGameObject();
		GameObject ob = bodyB.getGameObject();
		if (oa == null || ob == null) return;
		BodyComponent bca = oa.getComponent(BodyComponent.class);
		BodyComponent bcb = ob.getComponent(BodyComponent.class);
		if (bca == null || bcb == null) return;
		// Each end sits at its actor's stage position plus the body offset plus the unscaled
		// anchor, so anchors are drawn in stage units.
		Vector2 wpa = GUI.actorStagePos(bca.actor).add(bca.offset).add(pa);
		Vector2 wpb = GUI.actorStagePos(bcb.actor).add(bcb.offset).add(pb);
		renderer.line(wpa.x, wpa.y, wpb.x, wpb.y);
	}

	protected JointDef getJointDef(Body a, Body b)
	{
		return new JointDef();
	}

	@Override
	public void onEditorDraw(Batch batch)
	{
		super.onEditorDraw(batch);
		GStage.get();
		ShapeRenderer sr = GStage.shapeRenderer;
		Color c = new Color(sr.getColor());
		sr.setColor(Color.GREEN);
		// The batch is ended before the shape renderer begins and restarted afterwards, so the two
		// never draw at once. The earlier renderer colour is put back at the end.
		batch.end();
		sr.setAutoShapeType(true);
		sr.begin();
		sr.set(ShapeRenderer.ShapeType.Line);
		sr.setProjectionMatrix(batch.getProjectionMatrix());
		sr.setTransformMatrix(batch.getTransformMatrix());
		drawJointOnEditor(sr);
		sr.end();
		sr.setColor(c);
		batch.begin();
	}

	@Override
	public void start()
	{
		createJoint(getJointDef(bodyA.object.body, bodyB.object.body));
	}

	/**
	 * Subclasses that don't override this draw nothing, though the renderer is still begun and
	 * ended.
	 */
	void drawJointOnEditor(ShapeRenderer renderer)
	{

	}
}
