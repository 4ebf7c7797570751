package extend.world;

import static org.junit.Assert.*;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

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

    static String body(String name, float x, float y, String type, String... components) {
        return "{\"dataArray\":[{\"class\":\"ActorData\",\"name\":\"" + name + "\",\"x\":" + x + ",\"y\":" + y + ",\"width\":80,\"height\":80,"
                + "\"originX\":40,\"originY\":40},{\"class\":\"GameObject\",\"components\":[{\"class\":\"extend.world.box2d.BodyComponent\","
                + "\"bodyType\":\"" + type + "\"}," + String.join(",", components) + "]}]}";
    }

    @Test
    public void chainPolygonAndJointComponentsBuildTheWorldTheSceneDescribes() {
        GameHarness.start();
        WorldController.get().clear();
        String json = "{\"dataArray\":[{\"class\":\"ActorData\",\"name\":\"world\"},{\"class\":\"GroupData\",\"children\":["
                + body("ground", -40, -240, "StaticBody", "{\"class\":\"extend.world.box2d.ChainCollider2D\",\"dots\":[{\"x\":-300,\"y\":0},{\"x\":300,\"y\":0}]}") + ","
                + body("a", -80, 0, "DynamicBody", "{\"class\":\"extend.world.box2d.PolygonCollider2D\",\"verticles\":[[" + VECTOR + "\"x\":-40,\"y\":-40}," + VECTOR + "\"x\":40,\"y\":-40}," + VECTOR + "\"x\":0,\"y\":40}]]}") + ","
                + body("b", 80, 0, "DynamicBody", "{\"class\":\"extend.world.box2d.CircleCollider2D\",\"radius\":40}",
                        "{\"class\":\"extend.world.box2d.joint.RevoluteJoint2D\",\"bodyA\":{\"name\":\"a\"},\"bodyB\":{\"name\":\"b\"}}")
                + "]}]}";
        Scene scene = UIUtils.addSceneToWorld(json);
        World world = WorldController.get().world;
        assertEquals(3, world.getBodyCount());
        assertEquals(1, world.getJointCount());
        BodyComponent a = WorldCreator.getBodyComponent(scene.root.findActor("a"));
        assertEquals(3, ((PolygonShape) a.body.getFixtureList().first().getShape()).getVertexCount());

        GameHarness.frames(120);
        Body b = WorldCreator.getBodyComponent(scene.root.findActor("b")).body;
        assertEquals("resting on the ground chain", -2.5f, b.getPosition().y, 0.6f);
        assertEquals("the joint pins both centres, its anchors, together", 0, b.getPosition().dst(a.body.getPosition()), 0.05f);
    }
}
