/*
 * Builds small box2d worlds from scene JSON through UIUtils.addSceneToWorld and checks the bodies,
 * fixtures and joints that end up in WorldController's shared world. The body helper writes one
 * actor that carries a BodyComponent plus any extra component objects. Each test clears the world
 * first so that the counts cover only its own scene. The tests then step frames and compare body
 * positions and angles, check that calling start again rebuilds the same shapes, and check where a
 * label inside the world lands in stage coordinates.
 */
package extend.world;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef.JointType;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MotorJoint;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import org.junit.Test;

import editor.sceneloader.Scene;
import extend.relax.ui.UIUtils;
import extend.world.box2d.BodyComponent;
import extend.world.util.WorldController;
import extend.world.util.WorldCreator;
import testutil.GameHarness;

public class WorldSceneTest {
    /** Points in nested arrays carry their class, as the scene writer puts it. */
    static final String VECTOR = "{\"class\":\"com.badlogic.gdx.math.Vector2\",";

    /**
     * Writes one actor as JSON: an ActorData block 80 by 80 with its origin at the centre, then a
     * GameObject whose first component is a BodyComponent of the given body type. Extra components
     * follow after a comma, and the comma is left out when there are none so the array stays
     * valid.
     */
    static String body(String name, float x, float y, String type, String... components) {
        return "{\"dataArray\":[{\"class\":\"ActorData\",\"name\":\"" + name + "\",\"x\":" + x + ",\"y\":" + y + ",\"width\":80,\"height\":80,"
                + "\"originX\":40,\"originY\":40},{\"class\":\"GameObject\",\"components\":[{\"class\":\"extend.world.box2d.BodyComponent\","
                + "\"bodyType\":\"" + type + "\"}" + (components.length == 0 ? "" : ",") + String.join(",", components) + "]}]}";
    }

    @Test
    public void chainPolygonAndJointComponentsBuildTheWorldTheSceneDescribes() {
        GameHarness.start();
        // The world is shared across tests, so it is emptied before the body and joint counts are
        // taken.
        WorldController.get().clear();
        // ground is a static two-point chain, a is a dynamic triangle, and b is a dynamic circle
        // of radius 40 that also carries a revolute joint between a and b.
        String json = "{\"dataArray\":[{\"class\":\"ActorData\",\"name\":\"world\"},{\"class\":\"GroupData\",\"children\":["
                + body("ground", -40, -240, "StaticBody", "{\"class\":\"extend.world.box2d.ChainCollider2D\",\"dots\":[{\"x\":-300,\"y\":0},{\"x\":300,\"y\":0}]}") + ","
                + body("a", -80, 0, "DynamicBody", "{\"class\":\"extend.world.box2d.PolygonCollider2D\",\"verticles\":[[" + VECTOR + "\"x\":-40,\"y\":-40}," + VECTOR + "\"x\":40,\"y\":-40}," + VECTOR + "\"x\":0,\"y\":40}]]}") + ","
                + body("b", 80, 0, "DynamicBody", "{\"class\":\"extend.world.box2d.CircleCollider2D\",\"radius\":40}",
                        "{\"class\":\"extend.world.box2d.joint.RevoluteJoint2D\",\"bodyA\":{\"name\":\"a\"},\"bodyB\":{\"name\":\"b\"}}")
                + "]}]}";
        Scene scene = UIUtils.addSceneToWorld(json);
        World world = WorldController.get().world;
        // Three BodyComponents give three bodies, and the single joint component gives one joint.
        assertEquals(3, world.getBodyCount());
        assertEquals(1, world.getJointCount());
        BodyComponent a = WorldCreator.getBodyComponent(scene.root.findActor("a"));
        // The three verticles points must become a polygon with three vertices.
        assertEquals(3, ((PolygonShape) a.body.getFixtureList().first().getShape()).getVertexCount());

        // 120 frames give b time to fall and settle before its position is read.
        GameHarness.frames(120);
        Body b = WorldCreator.getBodyComponent(scene.root.findActor("b")).body;
        assertEquals("resting on the ground chain", -2.5f, b.getPosition().y, 0.6f);
        assertEquals("the joint pins both centres, its anchors, together", 0, b.getPosition().dst(a.body.getPosition()), 0.05f);

        BodyComponent ground = WorldCreator.getBodyComponent(scene.root.findActor("ground"));
        // These copies are taken before start runs a second time on a and ground, so the rebuilt
        // shapes can be compared with the first ones.
        Vector2 vertex = new Vector2(), chainEnd = new Vector2(), again = new Vector2();
        ((PolygonShape) a.body.getFixtureList().first().getShape()).getVertex(2, vertex);
        ((ChainShape) ground.body.getFixtureList().first().getShape()).getVertex(1, chainEnd);
        a.start();
        ground.start();
        ((PolygonShape) a.body.getFixtureList().first().getShape()).getVertex(2, again);
        assertEquals("a restart builds the same polygon", vertex, again);
        ((ChainShape) ground.body.getFixtureList().first().getShape()).getVertex(1, again);
        assertEquals("and the same chain", chainEnd, again);
    }

    /**
     * Returns the first joint of the given type in the shared world, or null when there is none;
     * the joints are copied into a new Array on each call.
     */
    static Joint joint(JointType type) {
        Array<Joint> joints = new Array<>();
        WorldController.get().world.getJoints(joints);
        for (Joint joint : joints) if (joint.getType() == type) return joint;
        return null;
    }

    @Test
    public void gearMotorAndPrismaticJointsTakeWhatTheSceneGives() {
        GameHarness.start();
        WorldController.get().clear();
        // Revolute joint from ground to a named body, with anchorA given as an x offset; the first
        // %s takes the body name and the second the x.
        String pin = "{\"class\":\"extend.world.box2d.joint.RevoluteJoint2D\",\"bodyA\":{\"name\":\"ground\"},\"bodyB\":{\"name\":\"%s\"},\"anchorA\":{\"x\":%s,\"y\":0}}";
        // Circle collider of radius 40 with an empty material object.
        String wheel = "{\"class\":\"extend.world.box2d.CircleCollider2D\",\"radius\":40,\"material\":{}}";
        // a and b are each pinned to ground, a gear joint with ratio 1 links a and b, and c gets a
        // motor joint and a prismatic joint to ground: five joints in all. The pin x values -160
        // and 160 equal the centres of a and b measured from ground's centre (actors at -200 and
        // 120, 80 wide, ground centred on 0).
        String json = "{\"dataArray\":[{\"class\":\"ActorData\",\"name\":\"world\"},{\"class\":\"GroupData\",\"children\":["
                + body("ground", -40, -40, "StaticBody") + ","
                + body("a", -200, -40, "DynamicBody", wheel, String.format(pin, "a", -160)) + ","
                + body("b", 120, -40, "DynamicBody", wheel, String.format(pin, "b", 160),
                        "{\"class\":\"extend.world.box2d.joint.GearJoint2D\",\"bodyA\":{\"name\":\"a\"},\"bodyB\":{\"name\":\"b\"},\"ratio\":1}") + ","
                + body("c", -40, 200, "DynamicBody", wheel,
                        "{\"class\":\"extend.world.box2d.joint.MotorJoint2D\",\"bodyA\":{\"name\":\"ground\"},\"bodyB\":{\"name\":\"c\"},\"maxForce\":500,\"correctionFactor\":0.2}",
                        "{\"class\":\"extend.world.box2d.joint.PrismaticJoint2D\",\"bodyA\":{\"name\":\"ground\"},\"bodyB\":{\"name\":\"c\"},\"collideConnected\":true}")
                + "]}]}";
        Scene scene = UIUtils.addSceneToWorld(json);
        assertEquals(5, WorldController.get().world.getJointCount());
        MotorJoint motor = (MotorJoint) joint(JointType.MotorJoint);
        // The motor joint must keep the maxForce of 500 and the correctionFactor of 0.2 given in
        // the scene.
        assertEquals(500, motor.getMaxForce(), 0.001f);
        assertEquals(0.2f, motor.getCorrectionFactor(), 0.001f);
        assertTrue(joint(JointType.PrismaticJoint).getCollideConnected());

        Body a = WorldCreator.getBodyComponent(scene.root.findActor("a")).body;
        Body b = WorldCreator.getBodyComponent(scene.root.findActor("b")).body;
        // Only a is given a spin; b is expected to turn the opposite way through the gear with
        // ratio 1.
        a.setAngularVelocity(3);
        GameHarness.frames(30);
        // Thirty frames must have turned a by more than 0.1 radians.
        assertNotEquals(0, a.getAngle(), 0.1f);
        assertEquals("the gear turns b against a", -a.getAngle(), b.getAngle(), 0.05f);
    }

    @Test
    public void aLabelInTheWorldStandsWhereTheSceneDrewIt() {
        GameHarness.start();
        WorldController.get().clear();
        // The label is 200 by 50 px at 100, 200 in the scene.
        Scene scene = UIUtils.addSceneToWorld("{\"dataArray\":[{\"class\":\"ActorData\",\"name\":\"world\"},{\"class\":\"GroupData\",\"children\":["
                + "{\"dataArray\":[{\"class\":\"ActorData\",\"name\":\"score\",\"x\":100,\"y\":200,\"width\":200,\"height\":50},{\"class\":\"LabelData\",\"text\":\"0\",\"font\":\"font_white\"}]}"
                + "]}]}");
        Actor label = scene.root.findActor("score");
        // The numbers below work out to 80 px per world unit: the centre is at (100 + 100) / 80 =
        // 2.5 and (200 + 25) / 80 = 2.8125, and half the width, 100 px, spans 1.25 units.
        Vector2 centre = label.localToStageCoordinates(new Vector2(label.getWidth() / 2, label.getHeight() / 2));
        assertEquals(2.5f, centre.x, 0.001f);
        assertEquals(2.8125f, centre.y, 0.001f);
        Vector2 right = label.localToStageCoordinates(new Vector2(label.getWidth(), label.getHeight() / 2));
        assertEquals("200 px wide, drawn in world units", 1.25f, right.x - centre.x, 0.001f);
    }
}
